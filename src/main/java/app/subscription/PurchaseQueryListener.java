package app.subscription;

import com.android.billingclient.api.Purchase;
import com.dorverio.marson.rszerothree.MyApplication;

import e.b.a.a.g_2;

import java.util.List;

public final class PurchaseQueryListener {
    public final SubscriptionViewModel viewModel;

    public final void onPurchasesQueried(g_2 queryResult, List list) {
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        if (queryResult.a != 0) {
            subscriptionViewModel.billingReady.i(Boolean.FALSE);
            return;
        }
        for (Purchase purchase : (List<Purchase>) list) {
            // A raw purchase state of 4 counts as pending (2), anything else as purchased (1).
            int purchaseState = 1;
            if (purchase.c.optInt("purchaseState", 1) == 4) {
                purchaseState = 2;
            }
            if (purchaseState == 1 && purchase.c.optBoolean("acknowledged", true)) {
                MyApplication.purchased = true;
            }
        }
        subscriptionViewModel.billingReady.i(MyApplication.purchased);
    }

    public PurchaseQueryListener(SubscriptionViewModel subscriptionViewModel) {
        this.viewModel = subscriptionViewModel;
    }
}
