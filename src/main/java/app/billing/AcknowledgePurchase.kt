/*
 * Acknowledges a purchase through the application's shared billing client: each invocation builds
 * parameters from the held builder and sends them, and the response goes to a listener that does
 * nothing.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.dorverio.marson.rszerothree.MyApplication

class AcknowledgePurchase(val purchase: AcknowledgePurchaseParams.Builder) {

    operator fun invoke() {
        val billingClient = MyApplication.billingClient()
        purchase.build().let { acknowledgePurchaseParams ->
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, NoOpConfigListener)
        }
    }

    private companion object {
        val NoOpConfigListener = AcknowledgePurchaseResponseListener {}
    }
}
