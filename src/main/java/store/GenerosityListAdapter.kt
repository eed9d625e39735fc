/*
 * Lists a product's allowances, one row each with a value-and-unit title, an HTML-parsed
 * description, a sub-description and an icon loaded by Glide. Both the context and the list may be
 * null: a null list yields zero rows, and a null context skips only the icon loading. The adapter
 * passes each item to the holder together with its position and the whole list, which the holder
 * uses to hide the divider after the last row.
 */
package store

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.Html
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
import logging.Logger

class GenerosityListAdapter(
    private val context: Context?,
    private val generosityItemList: List<GenerosityItem>?
) : RecyclerView.Adapter<GenerosityListAdapter.GenerosityViewHolder>() {
    override fun getItemCount(): Int {
        // A null list counts as empty, so in that case RecyclerView never asks to bind a row.
        return generosityItemList?.size ?: 0
    }

    fun bindItem(holder: GenerosityViewHolder, position: Int) {
        // This is only reached for a position below the item count, which requires a non-null
        // list, so the !! holds.
        val generosityItem = generosityItemList!![position]
        if (generosityItemList != null) {
            holder.bind(
                generosityItem,position,context,generosityItemList
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenerosityViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(LayoutIds.detail_mon_forfait_store_item, parent, false)
        return GenerosityViewHolder(view)
    }

    override fun onBindViewHolder(holder: GenerosityViewHolder, position: Int) {
        bindItem(holder,position)
    }

    class GenerosityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(ViewIds.title)
        val description: TextView = itemView.findViewById(ViewIds.description)
        val subDescription: TextView = itemView.findViewById(ViewIds.subDescription)
        val generosityImage: ImageView = itemView.findViewById(ViewIds.generosity_image_view)
        val divider: View = itemView.findViewById(ViewIds.view)

        fun bind(
            item: GenerosityItem,
            position: Int,
            context: Context?,
            list: List<GenerosityItem>
        ) {
            // The last row has no divider beneath it; with three items, only position 2 hides it.
            if (position == list.size-1) {
                divider.visibility = View.GONE
            } else {
                divider.visibility = View.VISIBLE
            }
            val value= (item.value?:"").trim()
            // The unit is left blank for unlimited allowances, so the title becomes the value
            // followed by a single space; otherwise a value of 10 and a unit of GB give "10 GB".
            val unit: String = if (item.unit == null || item.unlimited==true) "" else item.unit.trim()
            // API 24 and later pass compact mode; older versions use the single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                title.text = Html.fromHtml(
                    value, Html.FROM_HTML_MODE_COMPACT
                ).trim()
                // The HTML-parsed value is turned into plain text before the unit is appended.
                title.text = title.text.toString()+" "+unit
                description.text = Html.fromHtml(
                    item.description, Html.FROM_HTML_MODE_COMPACT
                ).trim()
            } else {
                title.text = Html.fromHtml(value).trim()
                title.text = title.text.toString()+" "+unit
                description.text = Html.fromHtml(item.description).trim()
            }
            subDescription.text = item.subDescription
            if (context != null) {
                try {
                    // Icon URLs are relative to the content service
                    list[position].icon?.let {
                        Glide.with(context)
                            .load(Uri.parse(("https://api.store.example/api/v1/ms-content" + it[0].url)))
                            .into(generosityImage)
                    }
                } catch (e: Exception) {
                    Logger.tag("MonForfaitDetailStroreAdapter").error(e);
                }
            }
        }
    }
}
