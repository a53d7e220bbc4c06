/*
 * Handles each AppStatus sent to the splash screen. A true status starts observing the
 * subscription view model's billingReady flag through SplashSubActiveObserver and launches the
 * splash loading coroutine. A false status replaces the splash destination with the lock screen.
 */
package app.splash.observers;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;


import app.subscription.SubscriptionViewModel;

import com.dorverio.marson.rszerothree.logic.AppStatus;
import com.dorverio.marson.rszerothree.ui.splash.SplashFragment;

import d.p.i_2;

import parkour.games.master.R;

public final class SplashStatusObserver implements Observer {
    public final SplashFragment splashFragment;

    @Override
    public final void onChanged(Object value) {
        SplashFragment splashFragment = this.splashFragment;
        AppStatus ready = (AppStatus) value;
        int ZERO = SplashFragment.ZERO;
        if (ready.getStatus()) {
            ((SubscriptionViewModel) splashFragment.getViewModel()).billingReady.observe(splashFragment.getViewLifecycleOwner(), new SplashSubActiveObserver(splashFragment));
            SplashLoadingCoroutineKt.launchSplashLoading(splashFragment);
        } else {
            NavController navController = NavHostFragment.findNavController(splashFragment);
            // Popping nav_splash inclusively removes it from the back stack first, so Back from
            // nav_lock does not return to the splash.
            navController.popBackStack(R.id.nav_splash, true);
            NavController lockNavController = NavHostFragment.findNavController(splashFragment);
            lockNavController.navigate(R.id.nav_lock, null, null);
        }
    }

    public SplashStatusObserver(SplashFragment splashFragment) {
        this.splashFragment = splashFragment;
    }
}
