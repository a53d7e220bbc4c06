/*
 * Runs once per process before any activity. It loads the preferences, fills the companion's flags
 * from them, then builds the billing client, the game repository, the ads and the open-ad manager,
 * in that order. The companion fields are @JvmField statics, so Java code and the tests read and
 * reset them directly.
 */
package com.dorverio.marson.rszerothree

import android.app.Application
import android.content.SharedPreferences
import app.billing.BillingPurchasesUpdateListener
import app.billing.GdprConsentListener
import app.repo.Repo
import com.android.billingclient.api.BillingClient
import com.dorverio.marson.rszerothree.utils.ads.AppOpenManager
import com.google.android.gms.ads.MobileAds
import parkour.games.master.R

/**
 * Holds the app-wide state: the subscription flag, the three settings read back from preferences at
 * start, the preferences and the billing client. Starts the game list, the ads and the open-ad
 * manager.
 */
class MyApplication : Application() {

    companion object {
        @JvmField
        var isSubscribed = false
        @JvmField
        var fastLoading = false
        @JvmField
        var bigImage = false
        /**
         * Also set to true, and saved, by Main2Activity.onSingleItemShown.
         */
        @JvmField
        var rateUs = false
        @JvmField
        var suppressOpenAd = false

        private lateinit var preferences: SharedPreferences
        private lateinit var client: BillingClient

        /**
         * Throws UninitializedPropertyAccessException until onCreate has run, as does
         * billingClient().
         */
        @JvmStatic
        fun prefs(): SharedPreferences = preferences

        @JvmStatic
        fun billingClient(): BillingClient = client
    }

    override fun onCreate() {
        super.onCreate()
        // The file is named after the package. It must be opened first: the three reads below and
        // Repo use it.
        preferences = getSharedPreferences(packageName, MODE_PRIVATE)
        fastLoading = preferences.getBoolean("fastLoading", false)
        bigImage = preferences.getBoolean("bigImage", false)
        rateUs = preferences.getBoolean("rateus", false)
        client = BillingClient.newBuilder(this)
            .setListener(BillingPurchasesUpdateListener(this))
            .enablePendingPurchases()
            .build()
        // Repo gets the preferences and both resource arrays. The instance is not stored here.
        Repo(preferences, resources.getStringArray(R.array.game_urls), resources.getStringArray(R.array.game_images))
        MobileAds.initialize(this, GdprConsentListener(this))
        AppOpenManager(this)
    }
}
