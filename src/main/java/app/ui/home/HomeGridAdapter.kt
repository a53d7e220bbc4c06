package app.ui.home

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.status.GameListener
import com.dorverio.marson.rszerothree.MyApplication
import com.dorverio.marson.rszerothree.logic.GameList
import com.squareup.picasso.Picasso
import parkour.games.master.R
import parkour.games.master.databinding.HomeGridItemBinding

class HomeGridAdapter(
    private val context: Context,
    @JvmField var games: GameList,
    private val onClickInterface: GameListener
) : RecyclerView.Adapter<HomeGridAdapter.HomeViewHolder>() {

    class HomeViewHolder(val binding: HomeGridItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = games.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        val view =
            HomeGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeViewHolder(view)
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        val game = games[position]
        holder.binding.itemTitle.text = game.name

        // Both branches set the icon, so a recycled holder never keeps the previous game's star.
        if(game.favorite) {
            holder.binding.favIcon.setImageResource(R.drawable.ic_star_filled)
        }else {
            holder.binding.favIcon.setImageResource(R.drawable.ic_star)
        }
        if (game.imgUrl.isNotEmpty())
            Picasso.get().load(game.imgUrl).into(holder.binding.itemImg, null)
        else {
            // A recycled holder drops the previous game's picture and its pending load.
            Picasso.get().cancelRequest(holder.binding.itemImg)
            holder.binding.itemImg.setImageDrawable(null)
        }

        val buttonColor: Int
        // Only non-premium users see the premium label and primary tint on premium games; everyone
        // else gets the normal label and secondary tint.
        if (!MyApplication.isSubscribed && game.premium) {
            holder.binding.itemBtn.setText(R.string.grid_item_prem_btn)
            buttonColor = ResourcesCompat.getColor(context.resources, R.color.primary, null)
        } else {
            holder.binding.itemBtn.setText(R.string.grid_item_btn)
            buttonColor = ResourcesCompat.getColor(context.resources, R.color.secondary, null)
        }
        // The tint is reapplied on every bind because holders are reused across premium and free
        // games.
        holder.binding.itemBtn.backgroundTintList =
            ColorStateList.valueOf(buttonColor)

        // Whole-item and button taps go to separate listener classes, both holding this game.
        holder.binding.root.setOnClickListener(HomeButtonClickListener(onClickInterface, game))
        holder.binding.itemBtn.setOnClickListener(HomeItemClickListener(onClickInterface, game))
    }
}
