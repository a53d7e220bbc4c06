/*
 * Reacts to the end of the billing connection started by SubscriptionViewModel. On success it asks
 * for the details of the single subscription SKU and, separately, for the user's subscription
 * purchases, handing each result to its listener together with the view model. On failure it posts
 * false to billingReady.
 */
package app.subscription

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.launch

// The billing listeners under the names this class gives them.
private typealias SkuDetailsListener = SkuDetailsResultListener
private typealias PurchasesListener = PurchaseQueryListener

class BillingSetupListener(
    private val viewModel: SubscriptionViewModel,
    private val billingClient: BillingClient
) :
    BillingClientStateListener {

    /**
     * A later disconnect posts nothing, leaving billingReady at whatever was last posted.
     */
    override fun onBillingServiceDisconnected() {}

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Query the details of the subscription SKU
            val skuList = arrayListOf("subscription")
            // Handed empty to the details listener; nothing in this class reads it afterwards.
            val skuDetailsMap = mutableMapOf<String, SkuDetails>()
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
            // The details query runs in viewModelScope while the purchases query starts directly,
            // so the two listeners can fire in either order.
            viewModel.viewModelScope.launch {
                billingClient.querySkuDetailsAsync(
                    params.build(),
                    SkuDetailsListener(skuDetailsMap, viewModel)
                )
            }
            billingClient.queryPurchasesAsync(
                BillingClient.SkuType.SUBS,
                PurchasesListener(viewModel)
            )
        } else
            viewModel.billingReady.postValue(false)
    }
}
