package app.ui.fav

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.status.GameListener
import com.dorverio.marson.rszerothree.logic.GameList
import com.squareup.picasso.Picasso
import parkour.games.master.databinding.FavGridItemBinding

class GameGridAdapter(
    private var games: GameList,
    private val onClickInterface: GameListener
) : RecyclerView.Adapter<GameGridAdapter.GameViewHolder>() {

    class GameViewHolder(val binding: FavGridItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = games.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val view =
            FavGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameViewHolder(view)
    }

    /**
     * Each bind attaches fresh listeners holding this position's game, so a recycled holder never
     * reports the game it showed before.
     */
    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val game = games[position]
        holder.binding.itemTitle.text = game.name

        // Picasso refuses an empty path, so games without an image URL skip the load entirely.
        if (game.imgUrl.isNotEmpty())
            Picasso.get().load(game.imgUrl).into(holder.binding.itemImg, null)
        else {
            // A recycled holder drops the previous game's picture and its pending load.
            Picasso.get().cancelRequest(holder.binding.itemImg)
            holder.binding.itemImg.setImageDrawable(null)
        }

        holder.binding.root.setOnClickListener(FavItemClickListener(onClickInterface, game))
        holder.binding.itemBtn.setOnClickListener(FavButtonClickListener(onClickInterface, game))
    }
}
