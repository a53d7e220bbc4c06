/*
 * Handles purchase updates from the billing client. On a successful result it acknowledges every
 * purchased, unacknowledged subscription in the background and marks the application as
 * subscribed. Each purchase's SKUs are scanned, and a matching SKU launches a coroutine on the IO
 * dispatcher that runs AcknowledgePurchase with the prepared parameters. The shared static
 * isSubscribed flag is set on the calling thread.
 */
package app.billing;


import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dorverio.marson.rszerothree.MyApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BillingPurchasesUpdateListener implements PurchasesUpdatedListener {
    public final MyApplication application;

    public BillingPurchasesUpdateListener(MyApplication myApplication) {
        this.application = myApplication;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        MyApplication myApplication = this.application;
        Intrinsics.checkNotNullParameter(myApplication, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A non-OK response or a null purchase list is ignored and leaves isSubscribed as it was;
        // nothing here ever clears the flag.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                ArrayList skus = new ArrayList();
                skus.addAll(purchase.getSkus());
                Intrinsics.checkNotNullExpressionValue(skus, "purchase.skus");
                Iterator it2 = skus.iterator();
                while (it2.hasNext()) {
                    String sku = (String) it2.next();
                    // Acknowledge a purchased (state 4 is pending) subscription that is not yet acknowledged
                    if (Intrinsics.areEqual(sku, "subscription") && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                        // AcknowledgePurchase gets the builder rather than built params, and the
                        // builder carries only the purchase token.
                        AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                        builder.setPurchaseToken(purchase.getPurchaseToken());
                        Intrinsics.checkNotNullExpressionValue(builder, "newBuilder()\n                            .setPurchaseToken(purchase.purchaseToken)");
                        // A new scope on the IO dispatcher is created for each launch, so the
                        // acknowledgement runs off the listener's thread and the loop does not
                        // wait for it.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                            new AcknowledgePurchase(builder).invoke();
                            return Unit.INSTANCE;
                        });
                    }
                }
                // Set for any purchased item, whatever its SKU and whether or not it was just
                // acknowledged. For example, a purchase with SKUs ["subscription"] in PURCHASED
                // state triggers one acknowledgement and then sets the flag, while a pending
                // purchase does neither.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    MyApplication.isSubscribed = true;
                }
            }
        }
    }
}
