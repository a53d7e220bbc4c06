/*
 * On the first global layout, the detail screen's banner ad is sized and loaded inside the
 * binding's banner frame. The frame's pixel width is converted to density-independent units, an
 * anchored adaptive banner of that width is requested for the current orientation, and the ad is
 * loaded with AdManager's shared request. The fragment's dirty flag makes this run once.
 */
package app.singleitem;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.dorverio.marson.rszerothree.ui.singleitem.SingleItemFragment;

import app.ads.AdManager;
import app.ui.binding.DetailBinding;

import parkour.games.master.R;

public final class SingleItemBannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SingleItemFragment singleItemFragment;
    public final AdView adView;

    @Override
    public final void onGlobalLayout() {
        BaseAdView adView = this.adView;
        // Global layout fires again and again, so the flag is set before any other work; after
        // that, later callbacks skip setting the unit ID and size while the flag stays true.
        if (!singleItemFragment.dirty) {
            singleItemFragment.dirty = true;
            adView.setAdUnitId(singleItemFragment.getString(R.string.banner_ad));
            DetailBinding binding = singleItemFragment.getBinding();
            FrameLayout adContainer = binding.bannerFrame;
            Display density = singleItemFragment.requireActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            density.getMetrics(outMetrics);
            float containerWidth = adContainer.getWidth();
            // Falls back to the screen width while the frame has no width yet
            float adWidthPixels = containerWidth == 0.0F ? outMetrics.widthPixels : containerWidth;
            // Example: a 720-pixel frame on a display with density 2.0 gives 720 / 2.0 = 360
            // density-independent units passed to the size lookup.
            int adWidth = (int) (adWidthPixels / outMetrics.density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    singleItemFragment.requireContext(),
                    adWidth
            );
            // The size is set before loadAd, so the request goes out with the width computed
            // above.
            adView.setAdSize(adSize);
            adView.loadAd(AdManager.getAdRequest());
        }
    }

    public SingleItemBannerLayoutListener(SingleItemFragment singleItemFragment, AdView adView) {
        this.singleItemFragment = singleItemFragment;
        this.adView = adView;
    }
}
