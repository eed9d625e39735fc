/*
 * Shows Raffle items as cards whose title and description follow the French or Arabic setting,
 * with an optional background image and a button that reports the tapped raffle to the
 * GameSelectionListener. setItems swaps the whole list and redraws every row.
 */
package app.raffle

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gaming.GameSelectionListener
import app.localization.LocalizedMessages
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.renveLin.Raffle

class RaffleAdapter(
    private var games: List<Raffle>,
    private val listener: GameSelectionListener
) : RecyclerView.Adapter<RaffleAdapter.GameViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<Raffle>) {
        games = newItems
        notifyDataSetChanged()
    }

    /**
     * Captured from the parent in onCreateViewHolder, which runs before any holder exists to bind,
     * and reused by Glide in every holder.
     */
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.inwi_gaming_item, parent, false)
        return GameViewHolder(view)
    }

    override fun getItemCount(): Int = games.size

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val game = games[position]
        holder.bind(game)
    }

    inner class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(ViewIds.title)
        private val description: TextView = itemView.findViewById(ViewIds.description)
        private val background: ImageView = itemView.findViewById(ViewIds.background)
        private val obtainButton: MaterialButton = itemView.findViewById(ViewIds.obtain_btn)

        fun bind(game: Raffle) {

            // Any language other than French shows the Arabic fields.
            if (TextBindings.isFrench) {
                title.text = game.titleFr
                description.text = game.descriptionFr
            } else {
                title.text = game.titleAr
                description.text = game.descriptionAr
            }

            // The button label comes from LocalizedMessages by key and is the same for every item.
            obtainButton.text = LocalizedMessages.findMessage("app_inwi_game_005")
            game.raffleImage?.let {
                Glide.with(context).load(it).into(background)
            }

            // The listener is replaced on every bind, so a recycled holder reports the raffle it
            // currently shows.
            obtainButton.setOnClickListener { listener.onGameSelected(game) }
        }
    }
}
