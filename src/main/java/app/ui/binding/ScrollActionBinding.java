/*
 * Holds a scrollable layout's root ScrollView and its action button. getRoot returns the same
 * object as the scrollView field.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ScrollActionBinding {
    public final ScrollView scrollView;

    public final Button actionButton;

    public ScrollActionBinding(ScrollView scrollView, Button button, ImageView imageView, TextView textView, TextView otherTextView) {
        this.scrollView = scrollView;
        this.actionButton = button;
    }

    public ScrollView getRoot() {
        return scrollView;
    }
}
