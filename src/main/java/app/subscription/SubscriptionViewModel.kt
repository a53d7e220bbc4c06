/*
 * Exposes SKU details and billing readiness as LiveData and opens the billing connection on
 * construction, with BillingSetupListener and its query listeners posting results.
 */
package app.subscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.SkuDetails
import com.dorverio.marson.rszerothree.MyApplication

class SubscriptionViewModel : ViewModel() {

    @JvmField
    val skuDetails = MutableLiveData<SkuDetails>()
    @JvmField
    val billingReady = MutableLiveData<Boolean>()

    init {
        val billingClient = MyApplication.billingClient()
        billingClient.startConnection(BillingSetupListener(this, billingClient))
    }
}
