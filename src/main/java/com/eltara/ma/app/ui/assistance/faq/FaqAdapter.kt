/*
 * Shows FAQ themes in a RecyclerView, one row per Theme, with its title and description in French
 * or Arabic and an icon loaded through Glide. Each row is inflated from faq_sections_item, and the
 * ViewHolder looks up its three views once, so binding only sets values on them. A tap on a row is
 * passed to the ThemeClickListener with the row's position and its Theme.
 */
package com.eltara.ma.app.ui.assistance.faq

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.faq.Theme

class FaqAdapter(
    private val context: Context?,
    private val list: List<Theme>,
    private val manageLineClickFaq: ThemeClickListener,
) : RecyclerView.Adapter<FaqAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.faq_sections_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        TextBindings.apply {
            // When isFrench is false the Arabic texts are used, so any non-French setting shows
            // Arabic.
            if (isFrench) {
                holder.titleView.text = item.title.fr
                holder.descriptionView.text = item.description.fr
            } else {
                holder.titleView.text = item.title.ar
                holder.descriptionView.text = item.description.ar
            }
        }

        // With a null context no image request is made, and the icon view keeps whatever the
        // recycled row last showed; otherwise the placeholder shows until the image arrives or if
        // it fails.
        context?.let {
            Glide.with(it)
                .load(item.icon)
                .placeholder(DrawableIds.ic_sim_card)
                .into(holder.iconView)
        }

        // The position is captured at bind time, so the listener reports the index from the last
        // bind of this row.
        holder.itemView.setOnClickListener {
            manageLineClickFaq.onThemeClick(position,item)
        }
    }

    /**
     * Views are found once per holder and reused each time the row is recycled.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.title)
        val descriptionView: TextView = itemView.findViewById(ViewIds.description)
        val iconView: ImageView = itemView.findViewById(ViewIds.icon)
    }
}
