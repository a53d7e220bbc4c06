/*
 * Holds the root, banner frame and RecyclerView of HomeFragment's layout, in the same shape as
 * FavBinding. HomeBannerLayoutListener measures bannerFrame's width to size the banner ad.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fragment views, including the banner frame.
 */
public final class HomeBinding {
    public final ConstraintLayout root;

    public final FrameLayout bannerFrame;

    public final RecyclerView recyclerView;

    public HomeBinding(ConstraintLayout rootView, FrameLayout frameLayout, RecyclerView recyclerView) {
        this.root = rootView;
        this.bannerFrame = frameLayout;
        this.recyclerView = recyclerView;
    }
}
