/*
 * Shows Store entries in a RecyclerView and forwards taps to ItemClickListener.onStoreItemClick.
 * Each row comes from login_page_store_item and shows a localized title, a description and an icon
 * that Glide loads. Glide's context comes from a field that onCreateViewHolder fills from the
 * parent, so holders must exist before bind runs.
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
import com.eltara.ma.app.data.models.store.Store
import listeners.ItemClickListener

class StoreAdapter(
    private val items: List<Store>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<StoreAdapter.StoreViewHolder>() {

    inner class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(ViewIds.title)
        private val description: TextView = itemView.findViewById(ViewIds.description)
        private val icon: ImageView = itemView.findViewById(ViewIds.icon)

        fun bind(item: Store) {
            // Title and description switch language together, both French when isFrench is true
            // and both Arabic otherwise, so a row never mixes languages.
            if (TextBindings.isFrench) {
                title.text = item.titleFr
                description.text = item.descriptionFr
            } else {
                title.text = item.titleAr
                description.text = item.descriptionAr
            }
            Glide.with(context).load(item.iconUrl).into(icon)
        }
    }

    /**
     * Only onCreateViewHolder assigns this field and bind reads it; accessing it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    fun bindItem(holder: StoreViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // The listener is set on every bind, so a recycled holder reports the Store now at its
        // position and not one it showed earlier.
        holder.itemView.setOnClickListener {
            listener.onStoreItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.login_page_store_item, parent, false)
        return StoreViewHolder(view)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int = items.size
}
