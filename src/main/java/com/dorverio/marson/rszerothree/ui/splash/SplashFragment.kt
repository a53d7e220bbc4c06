/*
 * Shows a loading screen while an app-status request runs, then sends the user on to the next
 * screen. onCreateView creates a Volley queue, sends an AppStatusRequest to a URL built from a
 * string resource, and observes AppStatusStore.status with a SplashStatusObserver tied to the view
 * lifecycle. Outside callers use navigateToNextScreen and requestConsentInfo. onDestroyView ends
 * loading and stops the queue.
 */
package com.dorverio.marson.rszerothree.ui.splash

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ads.AdManager
import app.splash.observers.SplashPermissionLambda
import app.splash.observers.SplashStatusObserver
import app.status.AppStatusErrorListener
import app.status.AppStatusListener
import app.status.AppStatusRequest
import app.status.AppStatusStore
import app.subscription.SubscriptionViewModel
import app.ui.binding.LoadingBinding
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.dorverio.marson.rszerothree.MyApplication
import com.dorverio.marson.rszerothree.logic.AppStatus
import kotlinx.coroutines.Job
import parkour.games.master.R

class SplashFragment : Fragment() {
    /**
     * The layout is inflated on first access only, with no parent. Every later read returns the
     * same views, even after the view is re-created. The root must be a ConstraintLayout or the
     * cast throws.
     */
    val binding: LoadingBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_splash, null, false)
        // id of the view reported when it is missing from the layout
        var missingId = R.id.app_logo
        val appLogo = view.findViewById<ImageView>(R.id.app_logo)
        if (appLogo != null) {
            // missingId moves ahead before each lookup, so with app_logo present and progressBar
            // absent, the exception names progressBar.
            missingId = R.id.progressBar
            val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
            if (progressBar != null) {
                return@lazy LoadingBinding(view as ConstraintLayout, appLogo, progressBar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Comes from the hosting activity, so this is the same instance its other fragments get
     * through activityViewModels.
     */
    val viewModel: SubscriptionViewModel by activityViewModels()

    /**
     * This is the parent job that completeLoading cancels; once cancelled, it cannot take new
     * work.
     */
    val job: Job = Job()
    // Each view gets its own queue, stopped with the view so that its threads end.
    private var requestQueue: RequestQueue? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = requireContext()
        val link = context.getString(R.string.app_link)
        val queue = Volley.newRequestQueue(context)
        requestQueue = queue
        // decoded link without its first four characters, followed by the package name
        val url = String(Base64.decode(link, Base64.URL_SAFE), Charsets.UTF_8).drop(4) + "parkour.games.master"
        // AppStatusListener and AppStatusErrorListener handle the result, not this method.
        val request = AppStatusRequest(url, AppStatus::class.java, null, AppStatusListener, AppStatusErrorListener)
        queue.add(request)

        // Observation ends with the view lifecycle, so the observer is not called after
        // onDestroyView.
        AppStatusStore.status.observe(viewLifecycleOwner, SplashStatusObserver(this))

        return binding.root
    }

    override fun onDestroyView() {
        // Runs before the queue stops and before super, while the binding is still reachable.
        completeLoading();
        requestQueue?.stop()
        super.onDestroyView()
    }

    fun navigateToNextScreen() {
        // The inclusive pop removes the splash entry itself, so going back does not return to it.
        findNavController().popBackStack(R.id.nav_splash, true)
        if (MyApplication.isSubscribed)
            findNavController().navigate(R.id.nav_home)
        else
            findNavController().navigate(R.id.nav_subscription)
    }

    fun requestConsentInfo() = requestConsentInfo(this)

    fun completeLoading() {
        job.children.forEach { it.cancel() }
        job.cancel()
        // Fills the bar even when loading ended early, for example when the view is destroyed
        // mid-request.
        binding.progressBar.progress = 100
    }

    companion object {
        const val ZERO = 0

        @JvmStatic
        fun requestConsentInfo(splashFragment: SplashFragment) {
            // requireContext throws if the fragment is not attached; the lambda receives the
            // fragment itself.
            AdManager.loadInterstitial(splashFragment.requireContext(),
                SplashPermissionLambda(splashFragment)
            )
        }
    }

}
