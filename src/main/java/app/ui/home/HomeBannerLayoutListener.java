/*
 * Sizes and loads an anchored adaptive banner ad in HomeFragment's banner frame. On a global
 * layout pass it reads the frame's width, turns it into dp with the display density, asks the
 * Mobile Ads SDK for a matching AdSize and loads AdManager's request. HomeFragment's initialized
 * flag, shared with the fragment, makes this happen once per fragment instance.
 */
package app.ui.home;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.dorverio.marson.rszerothree.ui.home.HomeFragment;

import app.ui.binding.HomeBinding;
import app.ads.AdManager;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import kotlin.jvm.internal.Intrinsics;

import parkour.games.master.R;

public final class HomeBannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HomeFragment fragment;

    public final AdView adView;

    public HomeBannerLayoutListener(HomeFragment homeFragment, AdView adView) {
        this.fragment = homeFragment;
        this.adView = adView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        HomeFragment fragment = this.fragment;
        BaseAdView adView = this.adView;
        int initialIndex = HomeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Throws right away if either captured reference is null.
        Intrinsics.checkNotNullParameter(adView, "$adView");
        // Size and load the banner only on the first layout pass
        if (!fragment.initialized) {
            // Set before the work, so every later layout pass for this fragment passes straight
            // over the block.
            fragment.initialized = true;
            adView.setAdUnitId(fragment.getString(R.string.banner_ad));
            HomeBinding homeBinding = fragment.binding;
            // Throws if the fragment's binding has not been set, because the frame comes from it.
            Intrinsics.checkNotNull(homeBinding);
            FrameLayout frameLayout = homeBinding.bannerFrame;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.bannerFrame");
            Display display = fragment.requireActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = frameLayout.getWidth();
            // Fall back to the screen width while the frame has no width yet
            if (adWidthPixels == 0.0f) {
                adWidthPixels = (float) outMetrics.widthPixels;
            }
            // Converts pixels to dp with truncation. For example, a 720 px frame at density 2.0
            // gives 360.0, so adWidth is 360.
            int adWidth = (int) (adWidthPixels / density);
            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(fragment.requireContext(), adWidth);
            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnchoredAdaptiveBannerAdSize(\n            requireContext(),\n            adWidth\n        )");
            // The ad unit and the size must both be set before loadAd, which is why they are set
            // first.
            adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
            AdManager adManager = AdManager.instance;
            adView.loadAd(AdManager.getAdRequest());
        }
    }
}
