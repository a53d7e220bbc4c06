/*
 * Checks the rules of AdManager, the app's singleton that shows interstitials, app-open ads and
 * StartApp ads and reports each outcome through a Kotlin callback with true or false. The stub
 * Google Mobile Ads SDK answers every load with no fill, so the tests inject their own
 * InterstitialAd and AppOpenAd subclasses. These count shows and keep the
 * FullScreenContentCallback that AdManager sets, so the test ends an ad itself by calling
 * dismissal or failure. Other tests cover the ad chain on foreground, the consent given to ad
 * networks, banner sizing per screen and the skipping of every ad for subscribers.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.adcolony.sdk.AdColonyAppOptions;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.dorverio.marson.rszerothree.Main2Activity;
import com.dorverio.marson.rszerothree.MyApplication;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;

import app.AppTestCase;
import app.subscription.PurchaseQueryListener;
import app.subscription.SubscriptionViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

import androidx.navigation.Navigation;

import parkour.games.master.R;

public class AdsTest extends AppTestCase {
    /** A loaded full-screen ad of the test's own: it records its shows and lets the test end them. */
    private static final class Shown {
        /**
         * Must be set before show is called, since show calls it at once.
         */
        FullScreenContentCallback callback;
        /**
         * Counts calls to show across every ad built with this Shown, which is reused later in a
         * test.
         */
        int shows;
    }

    /**
     * Its show reports the ad as on screen straight away and leaves dismissal or failure to the
     * test through the kept callback.
     */
    private static InterstitialAd interstitial(Shown shown) {
        return new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                shown.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                shown.shows++;
                shown.callback.onAdShowedFullScreenContent();
            }
        };
    }

    private static AppOpenAd openAd(Shown shown) {
        return new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                shown.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                shown.shows++;
                shown.callback.onAdShowedFullScreenContent();
            }
        };
    }

    /**
     * Adapts a List to the Kotlin Function1 AdManager takes; a Java lambda for a Unit-returning
     * function must return Unit.INSTANCE, and the list keeps call order so double reports show up.
     */
    private static Function1<Boolean, Unit> record(List<Boolean> results) {
        return result -> {
            results.add(result);
            return Unit.INSTANCE;
        };
    }

    @Test
    public void theInterstitialRules() {
        Main2Activity activity = launchPastSplash();
        // Clearing the flag makes the first automatic request the skipped one, whatever the launch
        // already did with it.
        AdManager.INSTANCE.setFirstInterstitialSkipped(false);
        List<Boolean> results = new ArrayList<>();

        // With false, the test expects the first call to be swallowed with no callback at all.
        AdManager.INSTANCE.showInterstitial(activity, false, record(results));
        assertTrue("the first automatic one is skipped", results.isEmpty());
        // The second such call gets false because nothing is loaded, and starts a load.
        AdManager.INSTANCE.showInterstitial(activity, false, record(results));
        assertEquals("none loaded: false, and a load starts", Collections.singletonList(false), results);
        // The load answers no fill, so nothing is stored.
        runUntil(() -> true);
        assertNull("no fill", AdManager.INSTANCE.getInterstitialAd());

        Shown shown = new Shown();
        AdManager.INSTANCE.setInterstitialAd(interstitial(shown));
        results.clear();
        // With an ad injected, the call shows it at once and marks an ad as showing.
        AdManager.INSTANCE.showInterstitial(activity, true, record(results));
        assertEquals(1, shown.shows);
        assertTrue(AdManager.INSTANCE.getAdShowing());
        // While an ad shows, both a second interstitial and a StartApp request are ignored without
        // any callback.
        AdManager.INSTANCE.showInterstitial(activity, true, record(results));
        AdManager.INSTANCE.showStartAppAd(activity, record(results));
        assertEquals("nothing else while an ad shows", 1, shown.shows);
        assertTrue(results.isEmpty());
        // Only dismissal reports, and only the one true for the call that showed the ad.
        shown.callback.onAdDismissedFullScreenContent();
        assertEquals(Collections.singletonList(true), results);
        assertNull(AdManager.INSTANCE.getInterstitialAd());
        assertFalse(AdManager.INSTANCE.getAdShowing());
        assertFalse(AdManager.INSTANCE.getFirstInterstitialSkipped());

        // Reusing the same Shown keeps shows counting and replaces callback with the one set on
        // the new ad.
        AdManager.INSTANCE.setInterstitialAd(interstitial(shown));
        results.clear();
        AdManager.INSTANCE.showInterstitial(activity, true, record(results));
        // Any failure to show reports false and drops the ad.
        shown.callback.onAdFailedToShowFullScreenContent(new AdError(0, "failed", "test"));
        assertEquals(Collections.singletonList(false), results);
        assertNull("an ad that failed to show is not tried again", AdManager.INSTANCE.getInterstitialAd());
    }

    @Test
    public void theOpenAdIsUsedForAtMostFourHours() {
        Main2Activity activity = launchPastSplash();
        List<Boolean> results = new ArrayList<>();
        // No open ad loaded yet, so the answer is false at once.
        AdManager.INSTANCE.showOpenAd(activity, record(results));
        assertEquals("none loaded", Collections.singletonList(false), results);

        Shown shown = new Shown();
        AdManager.INSTANCE.setOpenAd(openAd(shown));
        // Loaded one second more than four hours ago: 4 * 3600_000 is 14,400,000 ms, so the ad
        // counts as expired and is never shown.
        AdManager.INSTANCE.setOpenAdLoadTime(new Date().getTime() - 4 * 3600_000L - 1000);
        results.clear();
        AdManager.INSTANCE.showOpenAd(activity, record(results));
        assertEquals("too old", Collections.singletonList(false), results);
        assertEquals(0, shown.shows);

        AdManager.INSTANCE.setOpenAd(openAd(shown));
        // Three hours old, inside the four-hour window, so it is shown.
        AdManager.INSTANCE.setOpenAdLoadTime(new Date().getTime() - 3 * 3600_000L);
        results.clear();
        AdManager.INSTANCE.showOpenAd(activity, record(results));
        assertEquals(1, shown.shows);
        shown.callback.onAdDismissedFullScreenContent();
        assertEquals(Collections.singletonList(true), results);
        // A dismissed open ad is dropped, so the next show needs a new load.
        assertNull(AdManager.INSTANCE.getOpenAd());
    }

    @Test
    public void subscribersSkipEveryAdAndAreToldItSucceeded() {
        Main2Activity activity = launchPastSplash();
        // Set after launch, so the launch itself ran as a non-subscriber; from here every call,
        // the two loads included, must answer true once and show nothing.
        MyApplication.isSubscribed = true;
        int startAppAds = StartAppAd.getShownCount();
        List<Boolean> results = new ArrayList<>();
        AdManager.INSTANCE.showInterstitial(activity, false, record(results));
        AdManager.INSTANCE.showOpenAd(activity, record(results));
        AdManager.INSTANCE.showStartAppAd(activity, record(results));
        AdManager.INSTANCE.loadInterstitial(activity, record(results));
        AdManager.INSTANCE.loadOpenAd(activity, record(results));
        assertEquals(Collections.nCopies(5, true), results);
        assertEquals(startAppAds, StartAppAd.getShownCount());
    }

    @Test
    public void theForegroundTriesTheOpenAdThenTheInterstitialThenStartAppUnlessSuppressed() throws Exception {
        site.setStatus(false, site.address());
        int startAppAds = StartAppAd.getShownCount();
        launchPastSplash();
        // Neither the open ad nor an interstitial can fill here, so the foreground chain ends at
        // StartApp, adding exactly one StartApp ad.
        assertEquals(startAppAds + 1, StartAppAd.getShownCount());
        // The stubs keep what they are told, so these read back the consent the app set during
        // launch.
        assertTrue(AdColonyMediationAdapter.getAppOptions().getPrivacyFrameworkRequired(AdColonyAppOptions.GDPR));
        assertEquals("1", AdColonyMediationAdapter.getAppOptions().getPrivacyConsentString(AdColonyAppOptions.GDPR));
        assertTrue(AppLovinPrivacySettings.hasUserConsent(null));

        restart();
        // Set after restart so it holds for the next launch, in which no ad may run on foreground
        // and the count stays where it was.
        MyApplication.suppressOpenAd = true;
        site.setStatus(false, site.address());
        launchPastSplash();
        assertEquals(startAppAds + 1, StartAppAd.getShownCount());
    }

    @Test
    public void bannersAreSizedFromTheirFrameForNonSubscribersOnly() throws Exception {
        Main2Activity activity = launchHome();
        // Each screen that holds a bannerFrame.
        int[] screens = {R.id.nav_home, R.id.nav_fav, R.id.nav_settings, R.id.nav_single_item};
        for (int screen : screens) {
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(screen);
            runUntil(() -> destination(activity) == screen);
            FrameLayout frame = activity.findViewById(R.id.bannerFrame);
            // The banner's size comes from the frame's width, so the test waits until the frame
            // holds one AdView that has a size.
            runUntil(() -> frame.getChildCount() == 1 && ((AdView) frame.getChildAt(0)).getAdSize() != null);
            AdView banner = (AdView) frame.getChildAt(0);
            assertEquals(activity.getString(R.string.banner_ad), banner.getAdUnitId());
            // Width in dp is the frame's pixel width divided by density, truncated: 1080 px at
            // density 2.625 gives 411.
            assertEquals((int) (frame.getWidth() / activity.getResources().getDisplayMetrics().density), banner.getAdSize().getWidth());
        }

        restart();
        // Without a purchaseToken this purchase still counts as purchased and acknowledged for the
        // query listener.
        Purchase purchase = new Purchase("{\"productId\":\"subscription\",\"purchaseState\":0,\"acknowledged\":true}", "s");
        Main2Activity subscriber = launch(created -> new PurchaseQueryListener(new ViewModelProvider(created).get(SubscriptionViewModel.class))
                .onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(purchase)));
        runUntil(() -> destination(subscriber) == R.id.nav_home);
        // A subscriber's frame stays empty: no AdView is ever added.
        assertEquals(0, ((FrameLayout) subscriber.findViewById(R.id.bannerFrame)).getChildCount());
    }
}
