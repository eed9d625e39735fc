/*
 * Shows a list of Store entries in a RecyclerView, one boutique_item row per store.
 * onCreateViewHolder inflates a row, and onBindViewHolder passes the store at that position, the
 * click listener and the context to the holder's bind. Bind fills the text in French or Arabic
 * according to TextBindings.isFrench, loads the icon, and reports taps to the StoreClickListener
 * with the position and the store.
 */
package com.eltara.ma.app.ui.boutique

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
import com.eltara.ma.app.data.models.store.Store
import com.eltara.ma.app.common.extensions.loadImageUri

/**
 * context may be null, in which case bind leaves non-SVG icons unloaded.
 */
class BoutiqueAdapter(
    private val context: Context?,
    private var items: List<Store>,
    private val clickListener: StoreClickListener
) : RecyclerView.Adapter<BoutiqueAdapter.BoutiqueViewHolder>() {

    class BoutiqueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.title)
        private val tvDescription: TextView = itemView.findViewById(R.id.description)
        private val tvIcon: ImageView = itemView.findViewById(R.id.icon)

        fun bind(
            item: Store,
            i: Int,
            listBoutiqueClickListener: StoreClickListener,
            context: Context?
        ) {
            // Whenever isFrench is false, the Arabic title and description are shown.
            tvTitle.text = if (TextBindings.isFrench) item.titleFr else item.titleAr
            tvDescription.text =
                if (TextBindings.isFrench) item.descriptionFr else item.descriptionAr

            // Only URLs containing ".svg" go to loadImageUri. Everything else, including a null or
            // empty URL, goes to Glide with the placeholder drawable, provided a context exists.
            if (!item.iconUrl.isNullOrEmpty() && item.iconUrl!!.contains(".svg")) {
                tvIcon.loadImageUri(item.iconUrl)
            } else if (context != null) {
                Glide.with(context)
                    .load(item.iconUrl)
                    .placeholder(R.drawable.ic_roaming_shadow)
                    .into(tvIcon)
            }

            // The lambda captures the position passed to this bind, so a tap reports the index the
            // row had when it was last bound.
            itemView.setOnClickListener {
                listBoutiqueClickListener.onStoreClick(
                    i,
                    item
                )
            }
            itemView.setOnClickListener { v: View ->
                listBoutiqueClickListener.onStoreClick(i, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoutiqueViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.boutique_item, parent, false)
        return BoutiqueViewHolder(view)
    }

    override fun onBindViewHolder(holder: BoutiqueViewHolder, position: Int) {
        // The adapter position serves both as the index into items and as the value later reported
        // on tap.
        holder.bind(items[position], position, clickListener, context)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the list that getItemCount and onBindViewHolder read from.
     */
    fun setItems(items: List<Store>) {
        this.items = items
    }

}
