/*
 * Shows loyalty categories, each row with a title, detail text, an icon and a nested list of that
 * category's loyalty items that can be shown or hidden. The adapter holds the list, an enabled
 * flag and a listener, and onBindViewHolder hands all of them to bind for each position. bind
 * first colours and tints the row by the adapter-wide flag, then sets the text in the chosen
 * language. It then overrides the look again when the category itself is disabled, and finally
 * builds the nested list. Clicks reach the listener only when both the adapter and the category
 * are enabled.
 */
package com.eltara.ma.app.ui.renveLin

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.renveLin.Category
import androidx.core.content.ContextCompat

class RenveLinCategoryAdapter(
    private val context: Context?,
    private var categories: List<Category>,
    private var enabled: Boolean,
    private val clickListener : RenveLinListener
) : RecyclerView.Adapter<RenveLinCategoryAdapter.CategoryViewHolder>() {

    /**
     * adapterListItem is replaced on every bind, so it always belongs to the category last bound
     * to this row.
     */
    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView = itemView.findViewById<TextView>(ViewIds.title_item)
        private val detailView = itemView.findViewById<TextView>(ViewIds.detail_item)
        private val image = itemView.findViewById<ImageView>(ViewIds.image_item)
        private val detailList = itemView.findViewById<RecyclerView>(ViewIds.detail_list)
        private lateinit var adapterListItem: LoyaltyItemsAdapter

        @SuppressLint("SetTextI18n")
        fun bind(
            item: Category,
            position: Int,
            enabled: Boolean,
            clickListener : RenveLinListener
        ) {
            if (enabled) {
                titleView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        ColorRes.spinner_text_color
                    )
                )
                detailView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        ColorRes.visitor_text_color
                    )
                )
                // Clears any grey tint left from an earlier bind of this recycled row.
                image.clearColorFilter()
                itemView.context?.let {
                    Glide.with(it)
                        .load(item.icon!!)
                        .into(image)
                }
            } else {
                titleView.setTextColor(
                    ContextCompat.getColor(itemView.context, ColorRes.gray_login)
                )
                detailView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        ColorRes.gray_login
                    )
                )
                itemView.context?.let {
                    Glide.with(it)
                        .load(item.icon!!)
                        .placeholder(DrawableIds.ic_reseaux)
                        .into(image)
                }
                // SRC_ATOP paints the grey only over the image's non-transparent pixels, so the
                // icon keeps its shape.
                image.setColorFilter(
                    image.context.resources.getColor(ColorRes.color_tint_gris),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            if (TextBindings.isFrench) {
                titleView.text = item.labelFr
                detailView.text = item.descriptionFr
            } else {
                titleView.text = item.labelAr
                detailView.text = item.descriptionAr
            }

            // This runs after the adapter-wide styling, so it takes precedence. With the adapter
            // enabled and the category disabled, the row still ends up grey and tinted. A null
            // flag throws.
            if (item.disabled!!) {
                titleView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        ColorRes.gray_login
                    )
                )
                detailView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        ColorRes.gray_login
                    )
                )
                image.setColorFilter(
                    image.context.resources.getColor(ColorRes.color_tint_gris),
                    PorterDuff.Mode.SRC_ATOP
                )
                // A disabled category's click goes to onDisabledClick and never reaches the
                // listener.
                itemView.setOnClickListener {
                    onDisabledClick(it)
                }
            }else{
                // enabled, position and item are captured at bind time. A later setEnabled or list
                // change affects this click only after the row is rebound.
                itemView.setOnClickListener {
                    onItemClick(
                        enabled,
                        clickListener,
                        position,
                        item,
                        it
                    )
                }
            }
            // A new nested adapter and layout manager are created on each bind, and loyalties must
            // not be null.
            adapterListItem = LoyaltyItemsAdapter(itemView.context, item.loyalties!!,position,clickListener)
            detailList.apply {
                // Setting reverseLayout to true puts the first nested item at the bottom of the
                // list.
                layoutManager= LinearLayoutManager(itemView.context,LinearLayoutManager.VERTICAL,true)
                adapter = adapterListItem
            }

           if(item.isOpened!!){
                // GONE takes the nested list out of the layout, so a closed category row shrinks
                // to its header.
                detailList.visibility = View.VISIBLE
            } else {
                detailList.visibility = View.GONE
            }

        }

        private fun onDisabledClick(it: View?) {

        }

        private fun onItemClick(
            enabled: Boolean,
            clickListener: RenveLinListener,
            position: Int,
            item: Category,
            it: View?
        ) {
            if (enabled) {
                // la catégorie est active on passe le click au listener
                clickListener.onCategoryClick(position,item)
            }
        }


    }

    /**
     *  Override and inflate views and pass to ViewHolder
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.club_inwi_item, parent, false)
        return CategoryViewHolder(view)
    }

    /**
     * This only swaps the list reference. Rows already on screen keep their content until the
     * adapter is told to rebind them.
     */
    fun setCategories(categories: List<Category>) {
        this.categories = categories
    }

    /**
     * As with setCategories, bound rows keep the old flag in their styling and click handler until
     * they are rebound.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * The size follows whatever list the constructor or setCategories last set.
     */
    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     *  Override and bind each item with view holder
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position],position, enabled,clickListener)
    }
}
