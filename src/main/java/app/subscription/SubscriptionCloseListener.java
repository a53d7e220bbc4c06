/*
 * Closes the subscription screen. It asks AdManager to show an interstitial with a
 * SubscriptionAdCallback for the fragment, then removes nav_subscription from the back stack and
 * navigates to nav_home.
 */
package app.subscription;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorverio.marson.rszerothree.ui.subscription.SubscriptionFragment;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdManager;

import parkour.games.master.R;

public final class SubscriptionCloseListener implements View.OnClickListener {
    public final SubscriptionFragment subscriptionFragment;

    @Override
    public final void onClick(View view) {
        SubscriptionFragment subscriptionFragment = this.subscriptionFragment;
        int ZERO = SubscriptionFragment.ZERO;
        AdManager adManager = AdManager.instance;
        FragmentActivity activity = subscriptionFragment.requireActivity();
        // The navigation below does not depend on the ad's outcome. It runs as soon as
        // showInterstitial returns.
        AdManager.showInterstitial(activity, true, new SubscriptionAdCallback(subscriptionFragment));
        NavController navController = NavHostFragment.findNavController(subscriptionFragment);
        // Popping inclusively drops the subscription destination, so Back from nav_home does not
        // reopen it.
        navController.popBackStack(R.id.nav_subscription, true);
        NavController homeNavController = NavHostFragment.findNavController(subscriptionFragment);
        homeNavController.navigate(R.id.nav_home, null, null);
    }

    public SubscriptionCloseListener(SubscriptionFragment subscriptionFragment) {
        this.subscriptionFragment = subscriptionFragment;
    }
}
