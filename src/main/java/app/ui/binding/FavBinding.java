/*
 * Holds the root, banner frame and RecyclerView of FavFragment's layout. FavBannerLayoutListener
 * measures bannerFrame's width to size the banner ad.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fragment views, including the banner frame.
 */
public final class FavBinding {
    public final ConstraintLayout root;

    public final FrameLayout bannerFrame;

    public final RecyclerView recyclerView;

    public FavBinding(ConstraintLayout rootView, FrameLayout frameLayout, RecyclerView recyclerView) {
        this.root = rootView;
        this.bannerFrame = frameLayout;
        this.recyclerView = recyclerView;
    }
}
