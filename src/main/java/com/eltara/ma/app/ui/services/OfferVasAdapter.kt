/*
 * Shows a list of OfferVas entries as rows inflated from boite_vocal_item and forwards row taps to
 * a VoiceboxClickListener. onBindViewHolder picks the entry at the row's position and hands it to
 * the holder, which sets the label, loads the icon with Glide and attaches the click handler.
 * getItemCount reads the same list the rows are bound from.
 */
package com.eltara.ma.app.ui.services

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.R
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.services.OfferVas

class OfferVasAdapter(
    private val context: Context?,
    private val list: List<OfferVas>,
    private val listBoiteVocaleClickListener: VoiceboxClickListener
) : RecyclerView.Adapter<OfferVasAdapter.OfferViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.boite_vocal_item, parent, false
        )
        return OfferViewHolder(view)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val vas = list[position]
        holder.bind(vas, position, listBoiteVocaleClickListener)
    }

    override fun getItemCount(): Int = list.size

    inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.img)
        private val title: TextView = itemView.findViewById(R.id.title_service)

        /**
         * The click lambda captures the position and item given at bind time, so the listener gets
         * the values from the row's last bind.
         */
        fun bind(item: OfferVas, position: Int, listBoiteVocaleClickListener: VoiceboxClickListener) {
            // The language is read at each bind, so rows rebound after a language switch pick up
            // the new label; anything other than French shows labelAr.
            title.text = if (TextBindings.isFrench) item.labelFr else item.labelAr
            // If the view has no context, the icon load is skipped and the ImageView keeps
            // whatever it showed before.
            itemView.context?.let { ctx ->
                Glide.with(ctx)
                    .load(item.icon)
                    .into(icon)
            }
            itemView.setOnClickListener {
                listBoiteVocaleClickListener.onItemClick(position, item)
            }
        }
    }
}
