/*
 * Shows every game from Repo in a grid kept current by observation, with a banner ad for users who
 * are not subscribed. onCreateView binds the banner frame and recycler, attaches an adapter over
 * an initially empty GameList, and registers a GamesObserver on Repo.games tied to the view
 * lifecycle. Choosing a game asks AdManager for an interstitial and falls back to a second ad call
 * when none is shown. It then stores the game in Repo.currentGame and opens the single-item
 * screen.
 */
package com.dorverio.marson.rszerothree.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import com.dorverio.marson.rszerothree.MyApplication
import com.dorverio.marson.rszerothree.logic.Game
import com.dorverio.marson.rszerothree.logic.GameList

import androidx.fragment.app.Fragment

import app.ui.binding.HomeBinding
import app.repo.Repo
import app.status.GameListener
import app.ads.AdManager
import app.ui.home.GamesObserver
import app.ui.home.HomeBannerLayoutListener
import app.ui.home.HomeGridAdapter

import com.google.android.gms.ads.AdView

import parkour.games.master.R

class HomeFragment : Fragment(), GameListener {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    @JvmField
    var binding : HomeBinding? = null;
    @JvmField
    var initialized = false

    override fun onCreateView(
        inflater: LayoutInflater,
        parkour: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        val view = inflater.inflate(R.layout.fragment_home, parkour, false)

        // ref is reused so the exception message names whichever ID failed.
        var ref : Int = R.id.bannerFrame
        val bannerFrame : FrameLayout?

        bannerFrame = view.findViewById(ref)
        if (bannerFrame == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ref)}")
        }
        ref = R.id.home_recycler
        val homeRecycler : RecyclerView?

        homeRecycler = view.findViewById(ref)
        if (homeRecycler == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ref)}")
        }
        binding = HomeBinding(view as ConstraintLayout, bannerFrame, homeRecycler)

        val gameList = GameList()
        // The list starts empty, and the adapter is handed to GamesObserver below.
        val gameGridAdapter = HomeGridAdapter(requireContext(), gameList, this)


        // assign new game grid adapter
        binding!!.recyclerView.adapter = gameGridAdapter

        val repo = Repo

        // observe the repo's game list
        repo.games.observe(viewLifecycleOwner, GamesObserver(gameGridAdapter))

        if(!MyApplication.isSubscribed) {
            val adView = AdView(requireActivity())
            binding!!.bannerFrame.addView(adView)
            binding!!.bannerFrame.viewTreeObserver.addOnGlobalLayoutListener(HomeBannerLayoutListener(this, adView))
        }
        return binding!!.root


    }

    companion object {
        const val initialIndex = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is released with the view, so it loads nothing more.
        (binding?.bannerFrame?.getChildAt(0) as? AdView)?.destroy()
        binding = null
    }

    override fun onGameChanged(game: Game) {
        AdManager.showInterstitial(requireActivity(), false, adShowed = {
            if(!it){
                AdManager.showStartAppAd(requireContext()){}
            }
        })

        // Navigation happens right after the ad request and is not made to wait for the adShowed
        // callback.
        Repo.currentGame = game
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(R.id.nav_single_item, null, null)
    }
}
