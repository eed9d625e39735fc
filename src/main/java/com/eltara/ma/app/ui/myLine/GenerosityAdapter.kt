/*
 * Renders Generosity items as rows: the left side holds the value, with its unit unless the value
 * says it is unlimited, and the right side holds the description; both are passed through
 * Html.fromHtml to plain trimmed text. A feature icon is loaded with Glide from the first icon
 * URL. bindItem first restores the divider background saved when the holder was created, then
 * removes it on the last row while AppState.refreshing is true, or on the first row otherwise.
 */
package com.eltara.ma.app.ui.myLine

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.myLine.Generosity
import com.eltara.ma.app.util.AppState
import app.image.appendAll

class GenerosityAdapter(
    private val context: Context?,
    var list: List<Generosity>
) :
    RecyclerView.Adapter<GenerosityAdapter.GenerosityViewHolder>() {


    class GenerosityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val leftTitle: TextView = itemView.findViewById(ViewIds.title_left)
        private val rightTitle: TextView = itemView.findViewById(ViewIds.title_right)
        private val featureIcon: ImageView = itemView.findViewById(ViewIds.featue_icon)
        val divider: View = itemView.findViewById(ViewIds.view)
        /**
         * The layout's original divider background, kept so a recycled holder whose divider was
         * cleared can get it back in bindItem.
         */
        val dividerBackground: Drawable? = divider.background

        fun bind(item: Generosity) {
            rightTitle.text = item.name
            // Unlimited values are shown without a unit
            val (showText, unitText) = if (item.value?.contains("Illimité") == true) {
                "${item.value}" to ""
            } else {
                "${item.value}" to "${item.unit}"
            }

            // On API N and up the flagged overload is used; older versions use the single-argument
            // form. toString().trim() removes the markup and surrounding whitespace.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                leftTitle.text = Html.fromHtml(showText, FROM_HTML_MODE_LEGACY).toString().trim()

            } else {
                leftTitle.text = Html.fromHtml(showText).toString().trim()
            }
            // These assignments replace the texts set above: the left side gains the unit through
            // appendAll, and the right title is switched from the item name to the parsed
            // description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                leftTitle.text = Html.fromHtml(showText, FROM_HTML_MODE_LEGACY).toString().trim().appendAll(unitText)
                rightTitle.text = Html.fromHtml(item.description, FROM_HTML_MODE_LEGACY).toString().trim()


            } else {
                leftTitle.text = Html.fromHtml(showText).toString().trim().appendAll(unitText)
                rightTitle.text = Html.fromHtml(item.description).toString().trim()
            }

            // With no icons the URL stays empty; if the first icon has a null url, the template
            // yields the text "null".
            var imageUrl = ""
            if (!item.icon.isNullOrEmpty()) {
                imageUrl = "${item.icon?.firstOrNull()?.url}"
            }
            divider.context?.let {
                Glide.with(it).load(imageUrl).into(featureIcon)
            }
        }
    }

    private fun bindItem(holder: GenerosityViewHolder, position: Int) {
        val generosity = list[position]
        holder.divider.background = holder.dividerBackground

        // The result depends only on refreshing and position; for three rows with refreshing
        // false, row 0 loses its divider and rows 1 and 2 keep theirs.
        for (i in 0..<list.size) {
            if (AppState.refreshing) {
                if (position == list.size - 1) {
                    // Resource id 0 removes the background, hiding the divider line for this row.
                    holder.divider.setBackgroundResource(0)
                }
            } else {
                if (position == 0) {
                    holder.divider.setBackgroundResource(0)
                }
            }
        }
        holder.bind(generosity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenerosityViewHolder {
        val view = LayoutInflater.from(context).inflate(
            LayoutIds.line_save_sous_management_item, parent, false
        )
        return GenerosityViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: GenerosityViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
