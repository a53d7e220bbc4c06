/*
 * Shows the games marked favorite in a grid, with a banner ad below for users who are not
 * subscribed. onCreateView finds the banner frame and recycler by ID, wraps them with the root in
 * a FavBinding, and fills a GameList once from the current Repo.games value. Favorites changed
 * later appear only when the view is created again. When a game comes back through the
 * GameListener callback, it becomes Repo.currentGame and the app navigates to the single-item
 * screen.
 */
package com.dorverio.marson.rszerothree.ui.fav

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

import app.ui.binding.FavBinding
import app.repo.Repo
import app.status.GameListener
import app.ui.fav.FavBannerLayoutListener
import app.ui.fav.GameGridAdapter

import com.google.android.gms.ads.AdView

import parkour.games.master.R

class FavFragment : Fragment(), GameListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    @JvmField
    var binding : FavBinding? = null;

    @JvmField
    var initialized = false

    override fun onCreateView(
        inflater: LayoutInflater,
        parkour: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        val view = inflater.inflate(R.layout.fragment_fav, parkour, false)

        // One ref variable is reused so each missing-view message names the ID that was being
        // looked up.
        var ref : Int = R.id.bannerFrame
        val bannerFrame : FrameLayout?

        bannerFrame = view.findViewById(ref)
        if (bannerFrame == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ref)}")
        }
        ref = R.id.fav_recycler
        val favRecycler : RecyclerView?

        favRecycler = view.findViewById(ref)
        if (favRecycler == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ref)}")
        }
        binding = FavBinding(view as ConstraintLayout, bannerFrame, favRecycler)

        // This is a one-time snapshot: if Repo.games has no value yet, the list stays empty and
        // the grid shows nothing.
        val gameList = GameList()

        // grab all existing favorite games
        Repo.games.value?.filterTo(gameList) { it.favorite }

        // assign new game grid adapter
        binding!!.recyclerView.adapter = GameGridAdapter(gameList, this)

        // add a banner ad unless ads are disabled
        if(!MyApplication.isSubscribed) {
            val adView = AdView(requireActivity())
            binding!!.bannerFrame.addView(adView)
            // The AdView is attached to bannerFrame before the layout listener is registered, and
            // subscribers get no AdView at all.
            binding!!.bannerFrame.viewTreeObserver.addOnGlobalLayoutListener(FavBannerLayoutListener(this, adView))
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

    /**
     * Repo.currentGame is set before navigating, and no arguments are passed to the destination.
     */
    override fun onGameChanged(game: Game) {
        Repo.currentGame = game
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(R.id.nav_single_item, null, null)
    }
}
