/*
 * Turns a purchases query result into the billingReady value. A failed query posts false. On
 * success, the purchase list is scanned and the shared MyApplication.isSubscribed flag is posted.
 */
package app.subscription;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.dorverio.marson.rszerothree.MyApplication;


import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final SubscriptionViewModel viewModel;

    @Override
    public final void onQueryPurchasesResponse(BillingResult queryResult, List list) {
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        if (queryResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            subscriptionViewModel.billingReady.postValue(Boolean.FALSE);
            return;
        }
        // This loop can only set the flag to true. An empty or unmatched list posts whatever value
        // the flag already holds.
        for (Purchase purchase : (List<Purchase>) list) {
            // A raw purchase state of 4 counts as pending (2), anything else as purchased (1).
            int purchaseState = 1;
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                purchaseState = 2;
            }
            // For example, an acknowledged, non-pending purchase sets the flag. A pending or
            // unacknowledged purchase leaves it unchanged.
            if (purchaseState == 1 && purchase.isAcknowledged()) {
                MyApplication.isSubscribed = true;
            }
        }
        // postValue delivers the value to observers on the main thread, whatever thread the
        // billing callback runs on.
        subscriptionViewModel.billingReady.postValue(MyApplication.isSubscribed);
    }

    public PurchaseQueryListener(SubscriptionViewModel subscriptionViewModel) {
        this.viewModel = subscriptionViewModel;
    }
}
