/*
 * Holds a scrollable text screen: the root ScrollView, a button, and the title and body TextViews.
 * Each is taken as the caller passes it, not looked up by id.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ScrollTextBinding {
    public final ScrollView root;

    public final Button button;

    public final TextView titleText;

    public final TextView bodyText;

    public ScrollTextBinding(ScrollView rootView, Button button, TextView titleText, ImageView imageView, TextView bodyText, LinearLayout layout, TextView textView) {
        this.root = rootView;
        this.button = button;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
