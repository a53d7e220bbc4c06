package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionCardBinding {
    public final ConstraintLayout root;

    public final Button actionButton;

    public final ImageView iconView;

    public final TextView labelText;

    /**
     * Views are taken by position, and two arguments are ImageViews: iconView comes after the
     * button, so swapping them compiles but binds the wrong image.
     */
    public ActionCardBinding(ConstraintLayout rootView, ImageView imageView, Button button, ImageView iconView, TextView textView) {
        this.root = rootView;
        this.actionButton = button;
        this.iconView = iconView;
        this.labelText = textView;
    }
}
