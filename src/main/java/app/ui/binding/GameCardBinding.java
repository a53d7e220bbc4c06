package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class GameCardBinding {
    public final ConstraintLayout root;

    public final ImageView thumbnail;

    public final Button playButton;

    public final ImageView favIcon;

    public final TextView nameText;

    /**
     * Two ImageViews arrive by position: the first is the thumbnail and the fourth is favIcon.
     * Swapping them compiles but binds the wrong image.
     */
    public GameCardBinding(ConstraintLayout rootView, ImageView imageView, Button button, ImageView favIcon, TextView textView) {
        this.root = rootView;
        this.thumbnail = imageView;
        this.playButton = button;
        this.favIcon = favIcon;
        this.nameText = textView;
    }
}
