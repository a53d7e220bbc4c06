/*
 * Holds the views of one inflated grid item layout, looked up by id once in inflate, so an adapter
 * can reach them through its fields or the id-named getters without searching the view tree again.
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

public final class ActionCardBinding {
    /**
     * Root of the inflated item. The cast in inflate requires the layout's top view to be a
     * ConstraintLayout.
     */
    public final ConstraintLayout root;

    public final Button actionButton;

    public final ImageView iconView;

    public final TextView labelText;

    public ActionCardBinding(ConstraintLayout rootView, ImageView imageView, Button button, ImageView iconView, TextView textView) {
        this.root = rootView;
        this.actionButton = button;
        this.iconView = iconView;
        this.labelText = textView;
    }

    /** The views under the names of their ids in the grid item layout. */
    public TextView getItemTitle() {
        return labelText;
    }

    public ImageView getItemImg() {
        return iconView;
    }

    public Button getItemBtn() {
        return actionButton;
    }

    /** Inflates the grid item layout, as a generated view binding does. */
    public static ActionCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.grid_item, parent, attachToParent);
        // item_img goes into iconView and item_title into labelText, so getItemImg and
        // getItemTitle return the views with those ids. findViewById returns null for an id the
        // layout lacks, which leaves that field null.
        return new ActionCardBinding((ConstraintLayout) root, root.findViewById(R.id.fav_icon), root.findViewById(R.id.item_btn),
                root.findViewById(R.id.item_img), root.findViewById(R.id.item_title));
    }
}
