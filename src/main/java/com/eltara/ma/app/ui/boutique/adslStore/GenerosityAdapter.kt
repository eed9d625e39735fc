/*
 * Fills each row of a list with one GenerosityItem: a value text, a description title and a remote
 * icon. The list is replaced wholesale through setItems, which redraws every row. Each bind reads
 * only its own item, so rows share no state beyond the adapter's list.
 */
package com.eltara.ma.app.ui.boutique.adslStore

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
import com.eltara.ma.app.data.models.store.GenerosityItem
import app.image.TextUtils
import kotlin.text.Regex
import kotlin.text.removeSuffix

internal class GenerosityAdapter(var list: List<GenerosityItem>) : RecyclerView.Adapter<GenerosityAdapter.GenerosityViewHolder>() {

    private lateinit var context: Context

    /**
     * Joins a fixed content base with the first icon's url. A null or empty icon list yields an
     * empty string, though bind only calls this when the list has an entry.
     */
    fun getIconUrl(item: GenerosityItem) = if (!item.icon.isNullOrEmpty()) {
        "https://api.telecom.example/api/v1/ms-content" + item.icon.get(0).url
    } else {
        ""
    }

    inner class GenerosityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: GenerosityItem) {
            // A null value becomes empty text; otherwise one trailing newline is cut from the
            // converted text.
            val value = item.value?.let { TextUtils.toSpanned(it).removeSuffix("\n") } ?: ""
            val unit = item.unit

            // Matches a plain number, optionally with a decimal part
            val regex = Regex("\\d+(?:(\\.|,)\\d+)?")

            // Check if the value matches the regular expression
            if (regex.matches(value)) {
                // matches needs the whole text to be a number, so "20" or "2,5" is shown as "20 "
                // or "2,5 " followed by the unit, while text such as "Up to 20" is shown
                // unchanged.
                valueView.text = "$value $unit"
            } else {
                valueView.text = value
            }
            titleView.text = item.description?.let { TextUtils.toSpanned(it).removeSuffix("\n") }
            // Clearing first stops a recycled row from keeping the previous item's icon when the
            // new item has none.
            Glide.with(itemView.context).clear(iconView)
            item.icon?.let {
                if(it.isNotEmpty()) {
                    Glide.with(itemView.context).load(getIconUrl(item)).into(iconView)
                }
            }
        }

        val titleView: TextView = itemView.findViewById(ViewIds.title)
        val valueView: TextView = itemView.findViewById(ViewIds.value)
        val iconView: ImageView = itemView.findViewById(ViewIds.icon)
    }

    override fun getItemCount(): Int = list.size

    fun setItems(items: List<GenerosityItem?>) {
        // Null entries are dropped, so getItemCount counts only real items; the full-data-set
        // notify redraws every row.
        list = items.filterNotNull()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup , viewType: Int): GenerosityViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.generosity_adsl_item, parent,false)
        return GenerosityViewHolder(view)
    }

    override fun onBindViewHolder(holder: GenerosityViewHolder , position: Int) {
        holder.bind(list[position])
    }
}
