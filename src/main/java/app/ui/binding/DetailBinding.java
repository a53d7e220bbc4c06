/*
 * Holds the views of a scrollable detail screen: a banner frame, cover and icon images, title,
 * description and a play button. Each is stored as the caller passes it in.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public final class DetailBinding {
    public final ScrollView scrollView;

    public final FrameLayout bannerFrame;

    public final ImageView coverImage;

    public final TextView titleText;

    public final ImageView iconImage;

    public final TextView descriptionText;

    public final Button playButton;

    public DetailBinding(ScrollView scrollView, FrameLayout frameLayout, ImageView imageView, TextView textView, ImageView iconImage, TextView descriptionText, Button button) {
        this.scrollView = scrollView;
        this.bannerFrame = frameLayout;
        this.coverImage = imageView;
        this.titleText = textView;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.playButton = button;
    }

    /**
     * Returns the top view of this screen, the same object held in scrollView.
     */
    public ScrollView getRoot() {
        return scrollView;
    }
}
