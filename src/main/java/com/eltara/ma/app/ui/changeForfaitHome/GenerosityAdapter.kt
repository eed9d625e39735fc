/*
 * Renders an offer's generosity entries as rows that each have a title, a description, an icon and
 * a divider. The adapter takes a nullable context and a nullable list. The list is read with
 * non-null assertions, so a null list throws NullPointerException as soon as RecyclerView asks for
 * the item count. Each holder receives the whole list, but uses it only to detect the last
 * position.
 */
package com.eltara.ma.app.ui.changeForfaitHome

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.userProfile.Generosity
import app.image.TextUtils

class GenerosityAdapter(private val context: Context?, private val generosities: List<Generosity>?): RecyclerView.Adapter<GenerosityAdapter.GenerosityViewHolder>() {

    fun bindItem(holder: GenerosityViewHolder, position: Int) {
        // Passes the full list along so bind can compare position against its size.
        holder.bind(generosities!![position],position, generosities)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenerosityViewHolder {
        // Inflates with the context given to the constructor, not with the parent's context.
        val inflater = LayoutInflater.from(context)
        val item = inflater.inflate(R.layout.detail_mon_forfait_item, parent, false)
        return GenerosityViewHolder(item)
    }

    override fun getItemCount(): Int {
        return generosities?.size!!
    }

    override fun onBindViewHolder(holder: GenerosityViewHolder, position: Int) {
        bindItem(holder,position)
    }

    class  GenerosityViewHolder( itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.title)
        private val description: TextView = itemView.findViewById(R.id.description)
        private val imageView: ImageView = itemView.findViewById(R.id.generosity_image_view)
        private val view: View = itemView.findViewById(R.id.view)

        fun bind(item: Generosity,position: Int, list: List<Generosity>) {
            // Only the last row hides its divider: with three entries, position 2 hides it and
            // positions 0 and 1 show it. Both branches set visibility because holders are
            // recycled.
            if (position==(list.size)-1){
                 view.visibility= View.GONE
            } else {
                 view.visibility= View.VISIBLE
            }
            // A null value becomes an empty string, so the unlimited check and the HTML parsing
            // always get text.
            val generosityValue = item.value ?: ""

            // Unlimited values (French or Arabic) are shown without a unit
            val unit = if (generosityValue.contains("Illimité") || generosityValue.contains("\u0644\u0627 \u0645\u062d\u062f\u0648\u062f")) {
                ""
            } else {
                item.unit.toString()
            }

            // Uses FROM_HTML_MODE_LEGACY on API 24 and above, and the older one-argument fromHtml
            // below that. Both return a Spanned whose plain text is used further down.
            val formattedtitle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(generosityValue, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(generosityValue)
            }

            val formattedDescription = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(item.description, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(item.description)
            }



            // toString drops the HTML styling and trim removes surrounding whitespace. The title
            // text is then passed with the unit to TextUtils.formatArgs.
            title.text= TextUtils.formatArgs(formattedtitle.toString().trim(), unit)
            description.text= formattedDescription.toString().trim()
            // Only the first icon's URL is used. A null or empty icon list gives an empty string,
            // which is still passed to Glide.
            val urlImg = item.icon?.takeIf { it.isNotEmpty() }?.let { it.first().url.toString() } ?: ""
            view.context?.let { Glide.with(it).load(urlImg).into(imageView) }

        }

    }



}
