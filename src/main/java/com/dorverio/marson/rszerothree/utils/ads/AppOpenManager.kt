/*
 * Tracks the most recently started or resumed activity and, whenever the whole process comes to
 * the foreground, shows an app-open ad on it unless the application suppresses this. The
 * constructor registers the instance for activity callbacks and process lifecycle events, so
 * creating it is all that is needed to start both.
 */
package com.dorverio.marson.rszerothree.utils.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdManager
import app.ads.AppOpenManagerCallback
import com.dorverio.marson.rszerothree.MyApplication

class AppOpenManager(val application: MyApplication) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    /**
     * Cleared only when this same activity is destroyed.
     */
    var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // A destroyed activity is not held; the next one to start takes its place.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * The process lifecycle fires ON_START when the app as a whole moves to the foreground, not on
     * every activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onSTART() {
        if (!MyApplication.suppressOpenAd) {
            AdManager.showOpenAd(currentActivity!!) {
                // When the open-ad callback reports false, an interstitial is tried on the same
                // activity, with a callback built from this manager.
                if (!it) {
                    AdManager.showInterstitial(
                        currentActivity!!,
                        true,
                        AppOpenManagerCallback(this)
                    )
                }
            }
        }
    }
}
