/*
 * Acts on the billingReady result for the splash screen. An active subscription finishes loading
 * and moves on at once. Otherwise an app-open ad is requested, with a SplashActivityLambda
 * callback that holds the fragment.
 */
package app.splash.observers;

import android.content.Context;

import app.ads.AdManager;

import com.dorverio.marson.rszerothree.ui.splash.SplashFragment;

import androidx.lifecycle.Observer;

public final class SplashSubActiveObserver implements Observer {
    public final SplashFragment splashFragment;

    @Override
    public final void onChanged(Object value) {
        SplashFragment splashFragment = this.splashFragment;
        Boolean subActive = (Boolean) value;
        int ZERO = SplashFragment.ZERO;
        // The value is unboxed directly, so a null posted to billingReady throws a
        // NullPointerException here.
        if (subActive.booleanValue()) {
            splashFragment.completeLoading();
            splashFragment.navigateToNextScreen();
        } else {
            AdManager adManager = AdManager.instance;
            Context context = splashFragment.requireContext();
            AdManager.loadOpenAd(context, new SplashActivityLambda(splashFragment));
            return;
        }
    }

    public SplashSubActiveObserver(SplashFragment splashFragment) {
        this.splashFragment = splashFragment;
    }
}
