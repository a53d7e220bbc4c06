/*
 * Drives the app from launch through the splash screen under Robolectric and checks where
 * navigation lands: the subscription offer for a non-subscriber, home once billing reports an
 * owned subscription, and the lock screen when the status document locks the app. Each test starts
 * an activity through the AppTestCase helpers, sometimes hooking the freshly created activity
 * before the splash decides. It then waits with runUntil for the destination to leave the splash.
 * The outcome is read from shared state: the AppStatusStore singleton, the static
 * MyApplication.isSubscribed and the activity's views.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dorverio.marson.rszerothree.Main2Activity;
import com.dorverio.marson.rszerothree.MyApplication;
import com.dorverio.marson.rszerothree.ui.splash.SplashFragment;

import app.splash.observers.SplashFallbackLambda;
import app.splash.observers.SplashNavigationLambda;
import app.status.AppStatusStore;
import app.subscription.PurchaseQueryListener;
import app.subscription.SubscriptionViewModel;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import androidx.lifecycle.ViewModelProvider;

import parkour.games.master.R;

public class StartTest extends AppTestCase {
    @Test
    public void anUnsubscribedUserReachesTheSubscriptionOffer() {
        Main2Activity activity = launchPastSplash();
        assertEquals(R.id.nav_subscription, destination(activity));
    }

    @Test
    public void aSubscriberReportedByBillingGoesHome() throws Exception {
        // purchaseState 0 with acknowledged true is the one shape the purchase query listener
        // counts as a subscription, as SubscriptionTest shows.
        Purchase purchase = new Purchase("{\"productId\":\"subscription\",\"purchaseState\":0,\"acknowledged\":true,"
                + "\"purchaseToken\":\"token\"}", "signature");
        // The hook gets the newly created activity, so the billing answer is already in the
        // activity's SubscriptionViewModel when the splash chooses where to go; the test relies on
        // that order.
        Main2Activity activity = launch(created -> new PurchaseQueryListener(
                new ViewModelProvider(created).get(SubscriptionViewModel.class)).onQueryPurchasesResponse(
                BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(purchase)));
        // Waiting only until the splash is left, not for home, lets the next assertion report a
        // wrong destination instead of timing out.
        runUntil(() -> destination(activity) != R.id.nav_splash);
        assertEquals(R.id.nav_home, destination(activity));
    }

    @Test
    public void adResultsThatArriveAfterTheSplashHasGoneAreDropped() {
        // A one-element array, because the anonymous callback below can only write through an
        // effectively final reference.
        SplashFragment[] splash = new SplashFragment[1];
        // The lifecycle callback captures the SplashFragment as it is created; the final true
        // registers it recursively, so fragments in child managers, such as those under a
        // navigation host, are reported too.
        Main2Activity activity = launch(created -> created.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentCreated(FragmentManager manager, Fragment fragment, Bundle state) {
                        if (fragment instanceof SplashFragment) {
                            splash[0] = (SplashFragment) fragment;
                        }
                    }
                }, true));
        runUntil(() -> destination(activity) != R.id.nav_splash);
        // With the splash already gone, the test replays late ad results on it, a navigation
        // result and a fallback result, both false.
        new SplashNavigationLambda(splash[0]).invoke(false);
        new SplashFallbackLambda(splash[0]).invoke(false);
        // A condition that is already true is used to let queued work run before the check.
        runUntil(() -> true);
        // Still the offer: the late results must not move navigation a second time.
        assertEquals(R.id.nav_subscription, destination(activity));
    }

    @Test
    public void aLockedAppShowsTheLockScreenWhoseButtonOpensTheStatusAddress() {
        // A false status with an address locks the app, and that address is the one the lock
        // button must open.
        site.setStatus(false, "http://127.0.0.1:8765/new-app");
        Main2Activity activity = launchPastSplash();
        assertEquals(R.id.nav_lock, destination(activity));
        // The lock screen hides the app bar and keeps the drawer locked closed, so the menu gives
        // no way out of it.
        assertEquals(View.GONE, activity.findViewById(R.id.app_bar).getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).getDrawerLockMode(android.view.Gravity.START));

        activity.findViewById(R.id.confirm_btn).performClick();
        // Robolectric records started activities instead of launching them, so the next started
        // intent shows what the button opened.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:8765/new-app", opened.getDataString());
    }

    @Test
    public void aLockWithoutAddressShowsTheLockError() {
        // A blank address, a single space, counts as no address: the button opens nothing and
        // shows the lock_error toast instead.
        site.setStatus(false, " ");
        Main2Activity activity = launchPastSplash();
        activity.findViewById(R.id.confirm_btn).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.lock_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreachableStatusServerLetsTheAppGoOn() {
        // With no status document served, the test expects the open status, true with an empty
        // url, and the launch to carry on to the offer.
        site.setStatusDocument(null);
        Main2Activity activity = launchPastSplash();
        assertEquals(R.id.nav_subscription, destination(activity));
        assertEquals(true, AppStatusStore.INSTANCE.getStatus().getValue().getStatus());
        assertEquals("", AppStatusStore.INSTANCE.getStatus().getValue().getUrl());
        assertEquals(false, MyApplication.isSubscribed);
    }
}
