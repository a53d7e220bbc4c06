/*
 * Starts the Play Billing purchase flow for one SkuDetails when the buy button is clicked. The SKU
 * is wrapped in a list and validated. BillingFlowParams built from it are then launched on the
 * fragment's host activity, through the client returned by MyApplication.billingClient().
 */
package app.subscription;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.dorverio.marson.rszerothree.MyApplication;
import com.dorverio.marson.rszerothree.ui.subscription.SubscriptionFragment;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class BuyClickListener implements View.OnClickListener {
    public final SubscriptionFragment subscriptionFragment;
    public final SkuDetails sku;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.subscriptionFragment;
        SkuDetails sku = this.sku;
        int ZERO = SubscriptionFragment.ZERO;
        // The list holds only this listener's SKU, so the validation below runs against a single
        // element.
        ArrayList<SkuDetails> skuList = new ArrayList<>();
        skuList.add(sku);
        if (skuList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        // A null sku stops the click here with IllegalArgumentException, before any billing call
        // is made.
        for (SkuDetails skuDetails : skuList) {
            if (skuDetails == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        // When there are several SKUs, each one must share the first SKU's type and zzc() value. A
        // play_pass_subs type on the first SKU or on the compared SKU exempts that pair from both
        // checks.
        if (skuList.size() > 1) {
            SkuDetails firstSku = skuList.get(0);
            String firstType = firstSku.getType();
            for (SkuDetails otherSku : skuList) {
                if (!firstType.equals("play_pass_subs") && !otherSku.getType().equals("play_pass_subs") && !firstType.equals(otherSku.getType())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String firstPackage = firstSku.zzc();
            for (SkuDetails otherSku : skuList) {
                if (!firstType.equals("play_pass_subs") && !otherSku.getType().equals("play_pass_subs") && !firstPackage.equals(otherSku.zzc())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        // requireActivity throws IllegalStateException if the fragment is detached, so a late
        // click fails before launching.
        Activity activity = fragment.requireActivity();
        // The builder receives the sku field itself, not the validated list.
        MyApplication.billingClient().launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(sku).build());
    }

    public BuyClickListener(SubscriptionFragment subscriptionFragment, SkuDetails skuDetails) {
        this.subscriptionFragment = subscriptionFragment;
        this.sku = skuDetails;
    }
}
