/*
 * Shows a RecyclerView list of Maligne rows, each with a title, a subtitle and an icon. The text
 * is French or Arabic depending on TextBindings.isFrench, and Glide loads the icon. Row taps go to
 * EsimItemListener. The context is captured in onCreateViewHolder and used when a holder binds, so
 * binding depends on a holder having been created first. Null entries still take up a row but are
 * never bound, and taps on them do nothing.
 */
package com.eltara.ma.app.ui.esim

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne

class EsimIntermAdapter(
    var items: List<Maligne?>,
    private val clickListeners: EsimItemListener
) : RecyclerView.Adapter<EsimIntermAdapter.LineViewHolder>() {
    /**
     * This is set on the first onCreateViewHolder call. Reading it earlier would throw.
     */
    private lateinit var context: Context

    inner class LineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView
        val subtitleTextView: TextView
        val imageView: ImageView

        init {
            titleTextView = itemView.findViewById(ViewIds.title_text_view)
            subtitleTextView = itemView.findViewById(ViewIds.sub_title_text_view)
            imageView = itemView.findViewById(ViewIds.imageview)
        }

        fun bind(line: Maligne) {
            // The language is checked on every bind, so rows bound after a language switch show
            // the new text.
            if (TextBindings.isFrench) {
                titleTextView.text = line.titleFr
                subtitleTextView.text = line.descriptionFr
            } else {
                titleTextView.text = line.titleAr
                subtitleTextView.text = line.descriptionAr
            }
            Glide.with(context).load(line.iconUrl).into(imageView)
        }
    }

    fun dispatchItemClick(position: Int) {
        // A null entry is skipped. A position outside items throws IndexOutOfBoundsException.
        items[position]?.let { clickListeners.onItemclik(it) }
    }

    private fun bindItem(holder: LineViewHolder, position: Int) {
        items[position]?.let { holder.bind(it) }
        // The listener captures the position at bind time and is replaced on every bind, so a
        // recycled view always reports the item it currently shows.
        holder.itemView.setOnClickListener { dispatchItemClick(position) }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineViewHolder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.adapter_esim_interm_item, parent, false)
        return LineViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
