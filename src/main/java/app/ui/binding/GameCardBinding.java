/*
 * Holds the views of one inflated grid item layout, found by id once in inflate, so an adapter can
 * bind each card through its fields or the id-named getters without repeated lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import parkour.games.master.R;

public final class GameCardBinding {
    /**
     * Root of the inflated item. The cast in inflate fails unless the layout's top view is a
     * ConstraintLayout.
     */
    public final ConstraintLayout root;

    public final ImageView thumbnail;

    public final Button playButton;

    public final ImageView favIcon;

    public final TextView nameText;

    public GameCardBinding(ConstraintLayout rootView, ImageView imageView, Button button, ImageView favIcon, TextView textView) {
        this.root = rootView;
        this.thumbnail = imageView;
        this.playButton = button;
        this.favIcon = favIcon;
        this.nameText = textView;
    }

    /** The views under the names of their ids in the grid item layout. */
    public TextView getItemTitle() {
        return nameText;
    }

    public ImageView getItemImg() {
        return thumbnail;
    }

    public Button getItemBtn() {
        return playButton;
    }

    /** Inflates the grid item layout, as a generated view binding does. */
    public static GameCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.grid_item, parent, attachToParent);
        // Each id lands in its matching field: item_img in thumbnail, item_btn in playButton,
        // fav_icon in favIcon and item_title in nameText. An id missing from the layout leaves its
        // field null.
        return new GameCardBinding((ConstraintLayout) root, root.findViewById(R.id.item_img), root.findViewById(R.id.item_btn),
                root.findViewById(R.id.fav_icon), root.findViewById(R.id.item_title));
    }
}
