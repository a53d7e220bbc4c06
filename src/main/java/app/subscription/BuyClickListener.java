package app.subscription;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.dorverio.marson.rszerothree.MyApplication;
import com.dorverio.marson.rszerothree.ui.subscription.SubscriptionFragment;

import d.n.b.m;

import e.b.a.a.c_2;
import e.b.a.a.d_2;
import e.b.a.a.f0;
import e.b.a.a.f_2;
import e.b.a.a.g_2;
import e.b.a.a.s;
import e.b.a.a.y;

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
        m fragment = this.subscriptionFragment;
        SkuDetails sku = this.sku;
        int ZERO = SubscriptionFragment.ZERO;
        ArrayList<SkuDetails> skuList = new ArrayList<>();
        skuList.add(sku);
        if (skuList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        for (SkuDetails skuDetails : skuList) {
            if (skuDetails == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        if (skuList.size() > 1) {
            SkuDetails firstSku = skuList.get(0);
            String firstType = firstSku.c();
            for (SkuDetails otherSku : skuList) {
                if (!firstType.equals("play_pass_subs") && !otherSku.c().equals("play_pass_subs") && !firstType.equals(otherSku.c())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String firstPackage = firstSku.d();
            for (SkuDetails otherSku : skuList) {
                if (!firstType.equals("play_pass_subs") && !otherSku.c().equals("play_pass_subs") && !firstPackage.equals(otherSku.d())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        f_2 params = new f_2();
        params.a = !skuList.get(0).d().isEmpty();
        params.b = null;
        params.d = null;
        params.c = null;
        params.e = 0;
        params.f = skuList;
        params.g = false;
        c_2 billingClient = MyApplication.getBillingClient();
        Activity activity = fragment.requireActivity();
        d_2 billingClientImpl = (d_2) billingClient;
        if (!billingClientImpl.a()) {
            billingClientImpl.e(s.m);
            return;
        }
        ArrayList skus = new ArrayList();
        skus.addAll(params.f);
        SkuDetails skuDetails = (SkuDetails) skus.get(0);
        String skuType = skuDetails.c();
        if (skuType.equals("subs") && !billingClientImpl.h) {
            e.e.b.c.e.e.a.f("BillingClient", "Current client doesn't support subscriptions.");
            billingClientImpl.e(s.o);
            return;
        }
        boolean hasExtraParams = false;
        if (params.g || params.b != null || params.d != null || params.e != 0 || params.a) {
            hasExtraParams = true;
        }
        if (hasExtraParams && !billingClientImpl.j) {
            e.e.b.c.e.e.a.f("BillingClient", "Current client doesn't support extra params for buy intent.");
            billingClientImpl.e(s.g);
        } else if (skus.size() > 1 && !billingClientImpl.o) {
            e.e.b.c.e.e.a.f("BillingClient", "Current client doesn't support multi-item purchases.");
            billingClientImpl.e(s.p);
        } else {
            String skuNames = "";
            for (int index = 0; index < skus.size(); index++) {
                String prefix = String.valueOf(skuNames);
                String item = String.valueOf(skus.get(index));
                skuNames = e.b.b.a.a.i(new StringBuilder(prefix.length() + item.length()), prefix, item);
                if (index < skus.size() - 1) {
                    skuNames = String.valueOf(skuNames).concat(", ");
                }
            }
            e.e.b.c.e.e.a.e("BillingClient", e.b.b.a.a.k(new StringBuilder(String.valueOf(skuNames).length() + 41 + skuType.length()), "Constructing buy intent for ", skuNames, ", item type: ", skuType));
            Future future;
            if (billingClientImpl.j) {
                boolean newerApiSupported = billingClientImpl.k;
                boolean pendingPurchasesEnabled = billingClientImpl.p;
                String libraryVersion = billingClientImpl.b;
                Bundle bundle = new Bundle();
                bundle.putString("playBillingLibraryVersion", libraryVersion);
                int prorationMode = params.e;
                if (prorationMode != 0) {
                    bundle.putInt("prorationMode", prorationMode);
                }
                if (!TextUtils.isEmpty(params.b)) {
                    bundle.putString("accountId", params.b);
                }
                if (!TextUtils.isEmpty(params.d)) {
                    bundle.putString("obfuscatedProfileId", params.d);
                }
                if (params.g) {
                    bundle.putBoolean("vr", true);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                }
                if (!TextUtils.isEmpty(params.c)) {
                    bundle.putString("oldSkuPurchaseToken", params.c);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null);
                }
                if (newerApiSupported && pendingPurchasesEnabled) {
                    bundle.putBoolean("enablePendingPurchases", true);
                }
                ArrayList<String> detailsTokens = new ArrayList<>();
                ArrayList<String> offerIdTokens = new ArrayList<>();
                ArrayList<String> offerIds = new ArrayList<>();
                ArrayList<Integer> offerTypes = new ArrayList<>();
                ArrayList<String> docIds = new ArrayList<>();
                int size = skus.size();
                boolean hasOfferIdToken = false;
                boolean hasOfferId = false;
                boolean hasOfferType = false;
                boolean hasDocId = false;
                for (int index = 0; index < size; index++) {
                    SkuDetails details = (SkuDetails) skus.get(index);
                    if (!details.b.optString("skuDetailsToken").isEmpty()) {
                        detailsTokens.add(details.b.optString("skuDetailsToken"));
                    }
                    String json = details.a;
                    String offerIdToken = "";
                    try {
                        offerIdToken = new JSONObject(json).optString("offer_id_token");
                    } catch (JSONException ignored) {
                        // an unparsable JSON leaves the token empty
                    }
                    String offerId = details.b.optString("offer_id");
                    int offerType = details.b.optInt("offer_type");
                    String docId = details.b.optString("serializedDocid");
                    offerIdTokens.add(offerIdToken);
                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                    offerIds.add(offerId);
                    hasOfferId |= !TextUtils.isEmpty(offerId);
                    offerTypes.add(Integer.valueOf(offerType));
                    hasOfferType |= offerType != 0;
                    hasDocId |= !TextUtils.isEmpty(docId);
                    docIds.add(docId);
                }
                if (!detailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                }
                if (hasOfferIdToken) {
                    if (!billingClientImpl.m) {
                        billingClientImpl.e(s.h);
                        return;
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                }
                if (hasOfferId) {
                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                }
                if (hasOfferType) {
                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                }
                if (hasDocId) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                }
                boolean hasSkuPackage = false;
                if (!TextUtils.isEmpty(skuDetails.d())) {
                    bundle.putString("skuPackageName", skuDetails.d());
                    hasSkuPackage = true;
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null);
                }
                if (skus.size() > 1) {
                    ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                    for (int index = 1; index < skus.size(); index++) {
                        additionalSkus.add(((SkuDetails) skus.get(index)).getSku());
                        additionalSkuTypes.add(((SkuDetails) skus.get(index)).c());
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                    String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                    bundle.putString("proxyPackage", proxyPackage);
                    try {
                        bundle.putString("proxyPackageVersion", billingClientImpl.e_4.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                    } catch (PackageManager.NameNotFoundException notFound) {
                        bundle.putString("proxyPackageVersion", "package not found");
                    }
                }
                // The request code depends on which client capabilities are available.
                f0 request = new f0(billingClientImpl, billingClientImpl.n && hasSkuPackage ? 15 : billingClientImpl.k ? 9 : params.g ? 7 : 6, skuDetails, skuType, params, bundle);
                future = billingClientImpl.g(request, 5000L, null, billingClientImpl.c);
            } else {
                future = billingClientImpl.g(new y(billingClientImpl, skuDetails, skuType), 5000L, null, billingClientImpl.c);
            }
            try {
                Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                int responseCode = e.e.b.c.e.e.a.a(result, "BillingClient");
                String debugMessage = e.e.b.c.e.e.a.d(result, "BillingClient");
                if (responseCode != 0) {
                    e.e.b.c.e.e.a.f("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                    g_2 billingResult = new g_2();
                    billingResult.a = responseCode;
                    billingResult.b = debugMessage;
                    billingClientImpl.e(billingResult);
                    return;
                }
                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                intent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
                activity.startActivity(intent);
            } catch (TimeoutException | CancellationException timeout) {
                e.e.b.c.e.e.a.f("BillingClient", new StringBuilder(String.valueOf(skuNames).length() + 68).append("Time out while launching billing flow: ; for sku: ").append(skuNames).append("; try to reconnect").toString());
                billingClientImpl.e(s.n);
                return;
            } catch (Exception exception) {
                e.e.b.c.e.e.a.f("BillingClient", new StringBuilder(String.valueOf(skuNames).length() + 69).append("Exception while launching billing flow: ; for sku: ").append(skuNames).append("; try to reconnect").toString());
                billingClientImpl.e(s.m);
                return;
            }
            g_2 flowResult = s.l;
        }
    }

    public BuyClickListener(SubscriptionFragment subscriptionFragment, SkuDetails skuDetails) {
        this.subscriptionFragment = subscriptionFragment;
        this.sku = skuDetails;
    }
}
