/*
 * Sizes and loads an anchored adaptive banner ad in FavFragment's banner frame. On a global layout
 * pass it measures the frame, converts the width to dp using the display density, gets a matching
 * AdSize from the Mobile Ads SDK and loads AdManager's request. The fragment's initialized flag,
 * which it shares with the fragment, lets only the first pass do this work.
 */
package app.ui.fav;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.dorverio.marson.rszerothree.ui.fav.FavFragment;

import app.ui.binding.FavBinding;
import app.ads.AdManager;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import kotlin.jvm.internal.Intrinsics;

import parkour.games.master.R;

public final class FavBannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FavFragment fragment;

    public final AdView adView;

    public FavBannerLayoutListener(FavFragment favFragment, AdView adView) {
        this.fragment = favFragment;
        this.adView = adView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        FavFragment fragment = this.fragment;
        BaseAdView adView = this.adView;
        int initialIndex = FavFragment.initialIndex;
        // Throws at once if either captured reference is null, before the fragment is touched.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adView, "$adView");
        // Size and load the banner only on the first layout pass
        if (!fragment.initialized) {
            // Set first, so every later layout pass for this fragment skips the whole block.
            fragment.initialized = true;
            adView.setAdUnitId(fragment.getString(R.string.banner_ad));
            FavBinding favBinding = fragment.binding;
            // Throws if the fragment's binding has not been set, since the frame is read from it.
            Intrinsics.checkNotNull(favBinding);
            FrameLayout frameLayout = favBinding.bannerFrame;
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
            // Converts pixels to dp and truncates. For example, a 1080 px frame at density 2.75
            // gives 392.7, so adWidth is 392.
            int adWidth = (int) (adWidthPixels / density);
            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(fragment.requireContext(), adWidth);
            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnchoredAdaptiveBannerAdSize(\n            requireContext(),\n            adWidth\n        )");
            // The SDK needs both the ad unit and the size set before loadAd is called, so they
            // come first.
            adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
            AdManager adManager = AdManager.instance;
            adView.loadAd(AdManager.getAdRequest());
        }
    }
}
