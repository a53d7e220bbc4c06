package app.billing;

import b.a.e0;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dorverio.marson.rszerothree.MyApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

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
        if (billingResult.a == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                ArrayList skus = new ArrayList();
                if (purchase.c.has("productIds")) {
                    JSONArray optJSONArray = purchase.c.optJSONArray("productIds");
                    if (optJSONArray != null) {
                        for (int index = 0; index < optJSONArray.length(); index++) {
                            skus.add(optJSONArray.optString(index));
                        }
                    }
                } else if (purchase.c.has("productId")) {
                    skus.add(purchase.c.optString("productId"));
                }
                Intrinsics.checkNotNullExpressionValue(skus, "purchase.skus");
                Iterator it2 = skus.iterator();
                while (it2.hasNext()) {
                    String sku = (String) it2.next();
                    // Acknowledge a purchased (state 4 is pending) subscription that is not yet acknowledged
                    if (Intrinsics.areEqual(sku, "subscription") && (purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                        AcknowledgePurchaseParams.Builder builder = new AcknowledgePurchaseParams.Builder();
                        JSONObject json = purchase.c;
                        builder.a = json.optString("token", json.optString("purchaseToken"));
                        Intrinsics.checkNotNullExpressionValue(builder, "newBuilder()\n                            .setPurchaseToken(purchase.purchaseToken)");
                        e.e.b.d.a.V(e.e.b.d.a.a(e0.b_4), null, 0, new AcknowledgePurchase(builder, null), 3, null);
                    }
                }
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                    MyApplication.hasPurchase = true;
                }
            }
        }
    }
}
