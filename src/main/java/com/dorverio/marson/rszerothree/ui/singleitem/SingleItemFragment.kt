/*
 * Displays the game held in Repo.currentGame: its text, a star that reflects its favorite state,
 * an image fetched by Picasso and a play button whose label and tint depend on premium status and
 * subscription. Play and star taps go to listener classes that receive this fragment, and the
 * hosting Main2Activity is told through onSingleItemShown once the detail is filled in. When there
 * is no current game, the layout is shown unfilled and game stays uninitialized. Non-subscribers
 * also get a banner AdView that is set up from a layout listener and destroyed with the view.
 */
package com.dorverio.marson.rszerothree.ui.singleitem

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.singleitem.SingleItemBannerLayoutListener
import app.singleitem.SingleItemFavoriteClickListener
import app.singleitem.SingleItemOpenClickListener
import app.ui.binding.DetailBinding
import app.repo.Repo
import com.google.android.gms.ads.AdView
import com.dorverio.marson.rszerothree.Main2Activity
import com.dorverio.marson.rszerothree.MyApplication
import com.dorverio.marson.rszerothree.logic.Game
import com.squareup.picasso.Picasso
import parkour.games.master.R

class SingleItemFragment : Fragment() {

    private var _binding: DetailBinding? = null

    // Only valid between onCreateView and onDestroyView.
    val binding get() = _binding!!
    /**
     * Assigned only when Repo.currentGame is non-null during onCreateView; reading it otherwise
     * throws UninitializedPropertyAccessException.
     */
    lateinit var game: Game

    var favorite = false

    @JvmField
    var dirty = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val root = inflater.inflate(R.layout.fragment_single_item, container, false)

        val bannerFrame = root.findViewById<FrameLayout>(R.id.bannerFrame)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.bannerFrame)
            )
        val favButton = root.findViewById<ImageView>(R.id.fav_btn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.fav_btn)
            )
        val gameDescription = root.findViewById<TextView>(R.id.game_description)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.game_description)
            )
        val gameImage = root.findViewById<ImageView>(R.id.game_image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.game_image)
            )
        val gameTitle = root.findViewById<TextView>(R.id.game_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.game_title)
            )
        val playButton = root.findViewById<Button>(R.id.play_btn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.play_btn)
            )
        _binding = DetailBinding(
            root as ScrollView, bannerFrame, favButton, gameDescription, gameImage, gameTitle, playButton
        )

        val currentGame = Repo.currentGame
        if (currentGame != null) {


            game = currentGame

            var colour: Int


            binding.titleText.text = game.description
            binding.descriptionText.text = game.name
            if (game.favorite)
                binding.coverImage.setImageResource(R.drawable.ic_star_filled)
            else
                binding.coverImage.setImageResource(R.drawable.ic_star)

            // An empty URL skips the Picasso request, and the image view keeps what the layout
            // gives it; otherwise the image loads into it asynchronously.
            if (game.imgUrl.isNotEmpty()) {


                val picasso = Picasso.get()

                val trim = game.imgUrl
                val load = picasso.load(trim)

                load.into(binding.iconImage)

            }


            // Only a non-subscriber viewing a premium game gets the try-premium label and the
            // primary colour. For example, a subscriber opening a premium game, or anyone opening
            // a free one, gets the normal label and the secondary colour.
            colour = if (!MyApplication.isSubscribed &&
                game.premium
            ) {
                binding.playButton.setText(R.string.try_prem_btn)
                ResourcesCompat.getColor(resources, R.color.primary, null)
            } else {
                binding.playButton.setText(R.string.grid_item_btn)
                ResourcesCompat.getColor(resources, R.color.secondary, null)
            }


            // valueOf builds a single tint that applies to every button state.
            binding.playButton.backgroundTintList = ColorStateList.valueOf(colour)
            binding.playButton.setOnClickListener(SingleItemOpenClickListener(this))
            binding.coverImage.setOnClickListener(SingleItemFavoriteClickListener(this))
            (requireActivity() as Main2Activity).onSingleItemShown()

        }


        // The banner is added even when there is no current game, because this check sits outside
        // the game block.
        if (!MyApplication.isSubscribed) {
            val adView = AdView(this.requireActivity())
            binding.bannerFrame.addView(adView)
            binding.bannerFrame.viewTreeObserver.addOnGlobalLayoutListener(SingleItemBannerLayoutListener(this@SingleItemFragment,adView))

        }


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is released with the view, so it loads nothing more.
        (_binding?.bannerFrame?.getChildAt(0) as? AdView)?.destroy()
        _binding = null
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
