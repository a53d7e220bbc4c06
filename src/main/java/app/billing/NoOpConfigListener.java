/*
 * Acknowledgement response listener that ignores every result, exposed as one shared INSTANCE for
 * callers that need no handling.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class NoOpConfigListener implements AcknowledgePurchaseResponseListener {
    public static final NoOpConfigListener INSTANCE = new NoOpConfigListener();

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }
}
