/*
 * Shows Maligne shortcut entries in a RecyclerView and forwards taps to
 * ItemClickListener.onShortcutsItemClick. Each row comes from login_page_shortcuts_item and shows
 * a localized title and an icon that Glide loads from iconUrl. onCreateViewHolder stores the
 * parent's context in a field that bind reads for Glide, so a holder must be created before any
 * row is bound.
 */
package app.adapters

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
import listeners.ItemClickListener

class ShortcutsAdapter(
    private val items: List<Maligne>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<ShortcutsAdapter.ShortcutViewHolder>() {

    inner class ShortcutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(ViewIds.title)
        private val icon: ImageView = itemView.findViewById(ViewIds.icon)

        fun bind(item: Maligne) {
            // Shows the French title when TextBindings.isFrench is true and the Arabic title in
            // every other case.
            if (TextBindings.isFrench) {
                title.text = item.titleFr
            } else {
                title.text = item.titleAr
            }
            Glide.with(context).load(item.iconUrl).into(icon)
        }
    }

    /**
     * All holders share this field, and only onCreateViewHolder assigns it; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    fun bindItem(holder: ShortcutViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // The listener is reassigned on each bind, so a recycled row reports the item now at its
        // position.
        holder.itemView.setOnClickListener {
            listener.onShortcutsItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.login_page_shortcuts_item, parent, false)
        return ShortcutViewHolder(view)
    }

    override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int = items.size
}
