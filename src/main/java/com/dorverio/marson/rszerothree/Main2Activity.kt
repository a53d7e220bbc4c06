/*
 * Hosts every screen of the app. It builds the app-bar and drawer bindings from its layout,
 * connects the navigation controller to the drawer menu and the app-bar buttons, and hides the
 * loading bar once the game list is in. The activity-scoped subscription view model drives the
 * banner through BannerVisibilityObserver. The rating prompt is gated by MyApplication.rateUs and
 * its saved "rateus" preference, so it is shown at most once across starts.
 */
package com.dorverio.marson.rszerothree

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.billing.BackPressClickListener
import app.billing.BannerVisibilityObserver
import app.billing.DrawerToggleClickListener
import app.billing.NavigationDestinationListener
import app.billing.RateCancelListener
import app.billing.RateDismissListener
import app.billing.RateStoreListener
import app.billing.RateThanksListener
import app.repo.Repo
import app.subscription.SubscriptionViewModel
import app.ui.binding.AppBarBinding
import app.ui.binding.DrawerBinding
import com.codemybrainsout.ratingdialog.RatingDialog
import parkour.games.master.R

class Main2Activity : AppCompatActivity() {

    /**
     * Assigned only in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DrawerBinding

    /**
     * Scoped to this activity. ViewModelProvider(activity) elsewhere returns this same instance,
     * so values it receives reach the banner observer below.
     */
    private val viewModel: SubscriptionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first: every findViewById below reads views from this layout.
        setContentView(R.layout.activity_main2)
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val appBar = AppBarBinding(
            findViewById(R.id.app_bar_main), findViewById(R.id.app_bar), findViewById(R.id.back_btn),
            findViewById(R.id.menu_btn), findViewById(R.id.loading_bar), findViewById(R.id.title_text)
        )
        // The layout has one drawer, its root, which a generated binding hands on as both drawers.
        binding = DrawerBinding(drawer, appBar, drawer, findViewById(R.id.nav_view))

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        // NavController calls a newly added listener at once for a current destination, so the app
        // bar is set for the start screen too.
        navController.addOnDestinationChangedListener(NavigationDestinationListener(this))
        // Menu taps navigate and the matching item is checked. Because the view sits in a
        // DrawerLayout, the drawer closes after a tap.
        NavigationUI.setupWithNavController(binding.navView, navController)
        appBar.menuButton.setOnClickListener(DrawerToggleClickListener(binding.sideDrawer))
        appBar.backButton.setOnClickListener(BackPressClickListener(this))

        // Bound to this activity's lifecycle, so the observer is dropped when the activity is
        // destroyed.
        viewModel.billingReady.observe(this, BannerVisibilityObserver(this))
        // Only a true value hides the bar, and nothing here shows it again. False or no value
        // leaves it as the layout has it.
        Repo.loadComplete.observe(this, Observer { if (it) appBar.loadingBar.visibility = View.GONE })
    }

    fun showRateDialog() {
        // With threshold 4, a rating of 4 or 5 goes to RateStoreListener and a rating of 2 goes to
        // RateThanksListener. SettingsTest checks each of these cases.
        RatingDialog.Builder(this)
            .threshold(4f)
            .onThresholdCleared(RateStoreListener(this))
            .onThresholdFailed(RateThanksListener(this))
            .onRatingChanged(RateDismissListener.INSTANCE)
            .onRatingBarFormSumbit(RateCancelListener.INSTANCE)
            .build()
            .show()
    }

    /** Asks for a rating once: the first game shown marks the user as asked and saves it. */
    fun onSingleItemShown() {
        // The in-memory flag is filled at start from the "rateus" preference, so a user asked in
        // an earlier run is not asked again.
        if (!MyApplication.rateUs) {
            // The flag is set before the dialog shows. A second call in this process then returns
            // at once, and the apply() makes later starts skip the prompt as well.
            MyApplication.rateUs = true
            MyApplication.prefs().edit().putBoolean("rateus", true).apply()
            showRateDialog()
        }
    }
}
