/*
 * Collects SkuDetails from a query response into the supplied map and posts the "subscription"
 * entry to the view model's skuDetails LiveData. Because the map is held across calls, entries
 * from earlier responses stay in it.
 */
package app.subscription;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;



import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsResultListener implements SkuDetailsResponseListener {
    public final Map skuDetailsMap;
    public final SubscriptionViewModel viewModel;

    public SkuDetailsResultListener(Map map, SubscriptionViewModel subscriptionViewModel) {
        this.skuDetailsMap = map;
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List list) {
        Map map = this.skuDetailsMap;
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        // A failed response, a null list or an empty list posts nothing, so observers keep their
        // previous value.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && !(list == null || list.isEmpty())) {
            for (SkuDetails skuDetails : (List<SkuDetails>) list) {
                // Only a SKU whose id is exactly "subscription" is stored. Other SKUs are ignored,
                // and a repeated id overwrites the earlier entry.
                if (Intrinsics.areEqual(skuDetails.getSku(), "subscription")) {
                    String skuId = skuDetails.getSku();
                    map.put(skuId, skuDetails);
                }
            }
            ((MutableLiveData) subscriptionViewModel.skuDetails).postValue(map.get("subscription"));
        }
    }
}
