/*
 * Groups the app bar's views. toolbar and appBarLayout both point to the same AppBarLayout object.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import parkour.games.master.R;

public final class AppBarBinding {
    public final AppBarLayout appBarLayout;

    public final ImageButton backButton;

    public final ImageButton menuButton;

    public final ProgressBar loadingBar;

    public final TextView titleText;

    public final AppBarLayout toolbar;

    public final FrameLayout banner;

    public AppBarBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, ImageButton backButton, ImageButton menuButton, ProgressBar progressBar, TextView textView) {
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.loadingBar = progressBar;
        this.titleText = textView;
        this.toolbar = appBarLayout;
        // The root layout is not kept. It is only searched for the banner frame, and banner is
        // null if no view there has that id.
        this.banner = rootView.findViewById(R.id.banner);
    }
}
