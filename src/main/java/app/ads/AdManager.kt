/*
 * Caches one interstitial and one app open ad from Google Mobile Ads, loads them, and shows them,
 * with a StartApp ad as a separate path. All three show methods let subscribers through with true,
 * then consult the shared adShowing flag and, for the Google ads, the cached ad; a missing ad
 * starts a background load and yields false. Dismissal clears the cache slot and loads a
 * replacement, and all state lives in this single object, changed from SDK callbacks.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dorverio.marson.rszerothree.MyApplication
import com.startapp.sdk.adsbase.StartAppAd
import java.util.Date
import parkour.games.master.R

object AdManager {

    /**
     * Lets Java code reach this object as a static field named instance.
     */
    @JvmField
    val instance = this

    var interstitialAd: InterstitialAd? = null
    var openAd: AppOpenAd? = null
    /**
     * Cleared after a dismissed interstitial or a StartApp ad, so the next automatic interstitial
     * after either is skipped again.
     */
    var firstInterstitialSkipped = false
    /**
     * Shared by the interstitial, app open and StartApp paths; set only once an ad is actually
     * displayed and cleared on dismissal.
     */
    var adShowing = false
    var openAdLoadTime: Long = 0

    /**
     * Built once on first use and reused by every load.
     */
    @JvmStatic
    val adRequest: AdRequest by lazy { AdRequest.Builder().build() }

    fun loadInterstitial(
        context: Context,
        adLoaded: (Boolean) -> Unit
    ) {
        // Subscribers and an already cached ad report true at once without starting a load.
        if (MyApplication.isSubscribed || interstitialAd != null) return adLoaded(true)
        InterstitialAd.load(
            context,
            context.getString(R.string.inter_ad),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                    adLoaded(false)
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    adLoaded(true)
                }
            })
    }

    @JvmStatic
    fun loadOpenAd(
        context: Context,
        adLoaded: (Boolean) -> Unit
    ) {
        if (MyApplication.isSubscribed || isOpenAdAvailable()) return adLoaded(true)
        AppOpenAd.load(
            context,
            context.getString(R.string.open_ad),
            adRequest,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    openAd = null
                    openAdLoadTime = 0
                    adLoaded(false)
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    openAd = ad
                    openAdLoadTime = Date().time
                    adLoaded(true)
                }
            })
    }

    // A loaded app open ad is used for at most four hours
    fun isOpenAdAvailable(): Boolean {
        // An ad loaded at time 1,000 is usable at 14,400,999 and not at 14,401,000; a failed load
        // also nulls openAd, so its zero time never decides the result.
        return openAd != null && Date().time - openAdLoadTime < 14400000
    }

    @JvmStatic
    fun showInterstitial(activity: Activity, userTriggered: Boolean, adShowed: (Boolean) -> Unit) {
        if (MyApplication.isSubscribed) return adShowed(true)
        if (adShowing) return
        // The first interstitial not triggered by the user is skipped
        if (!userTriggered && !firstInterstitialSkipped) {
            firstInterstitialSkipped = true
            return
        }
        // Without a cached ad a load starts for next time and the caller gets false now, so it can
        // fall back to another ad.
        if (interstitialAd == null) {
            loadInterstitial(activity) {}
            return adShowed(false)
        }
        interstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                adShowing = false
                firstInterstitialSkipped = false
                loadInterstitial(activity) {}
                adShowed(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // An ad that failed to show is not tried again; the next call loads a new one.
                interstitialAd = null
                adShowed(false)
            }

            override fun onAdShowedFullScreenContent() {
                adShowing = true
            }
        })
        interstitialAd!!.show(activity)
    }

    fun showOpenAd(activity: Activity, adShowed: (Boolean) -> Unit) {
        if (MyApplication.isSubscribed) return adShowed(true)
        // Availability is checked before adShowing, so a missing open ad reports false and starts
        // a load even while another ad is on screen.
        if (!isOpenAdAvailable()) {
            adShowed(false)
            return loadOpenAd(activity) {}
        }
        if (adShowing) return
        openAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                openAd = null
                adShowing = false
                loadOpenAd(activity) {}
                adShowed(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                openAd = null
                adShowed(false)
            }

            override fun onAdShowedFullScreenContent() {
                adShowing = true
            }
        })
        openAd!!.show(activity)
    }

    fun showStartAppAd(context: Context, adShowed: (Boolean) -> Unit) {
        if (MyApplication.isSubscribed) return adShowed(true)
        if (adShowing) return
        // Unlike the other paths, true is reported right after the show request and adShowing is
        // never set here.
        StartAppAd.showAd(context)
        firstInterstitialSkipped = false
        adShowing = false
        adShowed(true)
    }
}
