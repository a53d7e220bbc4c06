/*
 * Shows two switches and a button backed by flags held on MyApplication, and offers saveSettings
 * to write three of those flags to the app's shared preferences. onCreateView builds a
 * SettingsBinding, copies the current flags into the switches, then hands change and click
 * handling to listener classes that receive this fragment. For users who are not subscribed, a
 * banner AdView is added and its setup is handed to a layout listener; onDestroyView destroys that
 * banner and drops the binding.
 */
package com.dorverio.marson.rszerothree.ui.settings

import android.widget.Button
import android.widget.FrameLayout
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.settings.SettingsBannerLayoutListener
import app.settings.SettingsRateUsClickListener
import app.settings.SettingsToggleOneListener
import app.settings.SettingsToggleTwoListener
import app.ui.binding.SettingsBinding
import com.google.android.gms.ads.AdView
import com.dorverio.marson.rszerothree.MyApplication
import parkour.games.master.R

class SettingsFragment : Fragment() {


    private var _binding: SettingsBinding? = null

    // Only valid between onCreateView and onDestroyView.
    val binding get() = _binding!!


    @JvmField
    var dirty = false

    /**
     * Writes the current MyApplication values, not the switch states, so the flags must be updated
     * before this is called. apply() changes the in-memory preferences at once and writes them to
     * disk in the background.
     */
    fun saveSettings() {
        val editor = MyApplication.prefs().edit()

        editor.putBoolean(
            "fastLoading",
            MyApplication.fastLoading
        )
        editor.putBoolean(
            "bigImage",
            MyApplication.bigImage
        )

        editor.putBoolean(
            "rateus",
            MyApplication.rateUs
        )

        editor.apply()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_settings, container, false)
        val bannerFrame = root.findViewById<FrameLayout>(R.id.bannerFrame)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.bannerFrame)
            )
        val bigImageSwitch = root.findViewById<SwitchCompat>(R.id.bigImageSwitch)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.bigImageSwitch)
            )
        val fastLoadingSwitch = root.findViewById<SwitchCompat>(R.id.fastLoadingSwitch)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.fastLoadingSwitch)
            )
        val rateButton = root.findViewById<Button>(R.id.rate_btn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.rate_btn)
            )
        _binding = SettingsBinding(root as ConstraintLayout, bannerFrame, bigImageSwitch, fastLoadingSwitch, rateButton)

        // Switch states are set before the listeners are attached below, so restoring them does
        // not trigger those listeners.
        binding.vibrationSwitch.isChecked = MyApplication.fastLoading
        binding.soundSwitch.isChecked = MyApplication.bigImage

        binding.vibrationSwitch.setOnCheckedChangeListener(SettingsToggleTwoListener(this))
        binding.soundSwitch.setOnCheckedChangeListener(SettingsToggleOneListener(this))
        binding.resetButton.setOnClickListener(SettingsRateUsClickListener(this))


        if (!MyApplication.isSubscribed) {
            val adView = AdView(this.requireActivity())
            binding.adContainer.addView(adView)
            // The global layout listener gets both the fragment and the banner, so banner setup
            // runs only after the container has gone through layout.
            binding.adContainer.viewTreeObserver.addOnGlobalLayoutListener(SettingsBannerLayoutListener(this@SettingsFragment,adView))
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is released with the view, so it loads nothing more.
        (_binding?.adContainer?.getChildAt(0) as? AdView)?.destroy()
        _binding = null
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }


}
