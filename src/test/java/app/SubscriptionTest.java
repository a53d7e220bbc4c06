/*
 * Exercises the subscription flow from the app's side: the offer's decline button, the SkuDetails
 * listener that fills the price disclaimer and arms the buy button, the purchase query listener
 * and the billing purchase update listener. The listeners are built by hand and fed BillingResult
 * values made with the billing library's builder, so no Play Store is involved. Each listener
 * writes into the activity's SubscriptionViewModel or the static MyApplication.isSubscribed, which
 * the tests then read. Purchases are built from JSON whose purchaseState and acknowledged fields
 * decide whether a subscription counts.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dorverio.marson.rszerothree.Main2Activity;
import com.dorverio.marson.rszerothree.MyApplication;
import com.startapp.sdk.adsbase.StartAppAd;

import app.billing.BillingPurchasesUpdateListener;
import app.subscription.BuyClickListener;
import app.subscription.PurchaseQueryListener;
import app.subscription.SkuDetailsResultListener;
import app.subscription.SubscriptionViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

import parkour.games.master.R;

public class SubscriptionTest extends AppTestCase {
    /**
     * Response code 0 is BillingResponseCode.OK in the billing library, and 6 is ERROR.
     */
    private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(0).build();
    private static final BillingResult ERROR = BillingResult.newBuilder().setResponseCode(6).build();

    /**
     * ViewModelProvider returns the same instance for the same activity on every call, so each
     * listener built in a test writes to the one model the activity already holds.
     */
    private static SubscriptionViewModel viewModel(Main2Activity activity) {
        return new ViewModelProvider(activity).get(SubscriptionViewModel.class);
    }

    /**
     * The billing library reads purchaseState 4 in this JSON as pending and 0 as purchased; the
     * constructor can throw JSONException, hence throws Exception.
     */
    private static Purchase purchase(int state, boolean acknowledged) throws Exception {
        return new Purchase("{\"productId\":\"subscription\",\"purchaseState\":" + state + ",\"acknowledged\":" + acknowledged
                + ",\"purchaseToken\":\"token\"}", "signature");
    }

    @Test
    public void noThanksReplacesTheOfferWithHomeAndBillingSetupFailureIsReported() {
        Main2Activity activity = launchPastSplash();
        assertEquals(R.id.nav_subscription, destination(activity));
        // billingReady false is how the failed billing setup shows, since the test environment has
        // no Play Store to connect to.
        assertEquals(false, viewModel(activity).billingReady.getValue());
        // Counted before the click so the assertion checks exactly one new StartApp ad.
        int startAppAds = StartAppAd.getShownCount();
        activity.findViewById(R.id.no_btn).performClick();
        runUntil(() -> destination(activity) == R.id.nav_home);
        assertEquals("no interstitial loaded: StartApp instead", startAppAds + 1, StartAppAd.getShownCount());
        // Back from home finishes the activity, which shows the offer was replaced rather than
        // kept beneath home on the back stack.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("the offer is not on the back stack", activity.isFinishing());
    }

    @Test
    public void skuDetailsFillTheDisclaimerAndArmTheSubscribeButton() throws Exception {
        Main2Activity activity = launchPastSplash();
        SkuDetails subscription = new SkuDetails("{\"productId\":\"subscription\",\"type\":\"subs\",\"price\":\"$4.99\","
                + "\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1M\"}");
        SkuDetails other = new SkuDetails("{\"productId\":\"other\",\"type\":\"subs\",\"price\":\"$1.00\","
                + "\"subscriptionPeriod\":\"P6M\"}");
        // other is first in the list, so the checks prove the listener picks the product whose id
        // is subscription rather than the first entry.
        new SkuDetailsResultListener(new HashMap<>(), viewModel(activity)).onSkuDetailsResponse(OK, Arrays.asList(other, subscription));
        runUntil(() -> viewModel(activity).skuDetails.getValue() != null);

        // Expected text: the disclaimer formatted with a period of 1, taken from P1M, and the
        // price $4.99.
        assertEquals(activity.getString(R.string.subscription_disclaimer, '1', "$4.99"),
                ((TextView) activity.findViewById(R.id.disclaimer)).getText().toString());
        // Robolectric's view shadow exposes the click listener, so the test can check which
        // SkuDetails the button will buy.
        BuyClickListener buy = (BuyClickListener) shadowOf((android.view.View) activity.findViewById(R.id.confirm_btn)).getOnClickListener();
        // assertSame demands the very object passed to the listener, not an equal one.
        assertSame(subscription, buy.sku);
        activity.findViewById(R.id.confirm_btn).performClick();
        runUntil(() -> true);
        assertFalse("without the Play Store the flow cannot make the user subscribed", MyApplication.isSubscribed);
    }

    @Test
    public void aPurchaseQueryMarksOnlyAPurchasedAcknowledgedSubscription() throws Exception {
        Main2Activity activity = launchPastSplash();
        SubscriptionViewModel viewModel = viewModel(activity);
        // An error result leaves billing not ready, whatever the list holds.
        new PurchaseQueryListener(viewModel).onQueryPurchasesResponse(ERROR, Collections.emptyList());
        runUntil(() -> true);
        assertEquals(false, viewModel.billingReady.getValue());

        // Neither purchase counts: the first is acknowledged but pending, the second purchased but
        // not acknowledged, so the query listener needs both conditions.
        new PurchaseQueryListener(viewModel).onQueryPurchasesResponse(OK, Arrays.asList(purchase(4, true), purchase(0, false)));
        runUntil(() -> true);
        assertFalse(MyApplication.isSubscribed);
        // In these checks billingReady turns true only together with a counted subscription.
        assertEquals(false, viewModel.billingReady.getValue());

        new PurchaseQueryListener(viewModel).onQueryPurchasesResponse(OK, Collections.singletonList(purchase(0, true)));
        runUntil(() -> true);
        assertTrue(MyApplication.isSubscribed);
        assertEquals(true, viewModel.billingReady.getValue());
    }

    @Test
    public void aPurchaseUpdateMarksAPurchasedSubscriptionButNotAPendingOne() throws Exception {
        Main2Activity activity = launchPastSplash();
        BillingPurchasesUpdateListener listener = new BillingPurchasesUpdateListener((MyApplication) activity.getApplication());
        // Each of the next three is ignored: a pending purchase, an error result and an OK result
        // with a null list, which must not throw.
        listener.onPurchasesUpdated(OK, Collections.singletonList(purchase(4, false)));
        listener.onPurchasesUpdated(ERROR, Collections.singletonList(purchase(0, false)));
        listener.onPurchasesUpdated(OK, null);
        assertFalse(MyApplication.isSubscribed);
        // Unlike the query listener, an update counts a purchased subscription even when it is not
        // acknowledged.
        listener.onPurchasesUpdated(OK, Collections.singletonList(purchase(0, false)));
        assertTrue(MyApplication.isSubscribed);
    }
}
