/*
 * Lists shortcut categories as expandable rows, each holding a nested vertical RecyclerView of its
 * shortcuts. A single selectedPosition records which row is expanded. Tapping a row reports it to
 * the listener, toggles that field and rebinds the old and new rows, and onBindViewHolder then
 * styles each row as open or closed from it. The context captured in onCreateViewHolder is reused
 * for drawables and colours during binding.
 */
package com.eltara.ma.app.ui.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.shortcut.ShortcutItem
import com.eltara.ma.app.data.models.shortcut.ShortcutsItem
import androidx.core.content.ContextCompat

class ShortcutCategoryAdapter(
    var list: List<ShortcutItem>,
    private val listShortcutsClickListener: ShortcutListener
) : RecyclerView.Adapter<ShortcutCategoryAdapter.CategoryViewHolder>() {

    /**
     * NO_POSITION means every category is collapsed; at most one row is expanded at a time.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    lateinit var context: Context

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // Captured at bind time, so the click listener below toggles against the state this row
        // was last drawn with. Each selection change rebinds the affected rows, which refreshes
        // it.
        val isSelected = position == selectedPosition
        list[position]?.let { holder.bind(it, position) }

        // Set click listeners; the last one set toggles the selection of the current item
        holder.itemView.setOnClickListener {
            this.list[position]?.let { it1 -> listShortcutsClickListener.onShortcutClick(position, it1) }
        }
        // Example: with row 2 open, tapping row 5 gives previousSelection 2 and selectedPosition
        // 5, so both rows rebind. Tapping row 5 again sets NO_POSITION, and only row 5 rebinds.
        holder.itemView.setOnClickListener {
            this.list[position]?.let { it1 -> listShortcutsClickListener.onShortcutClick(position, it1) }
            val previousSelection = selectedPosition
            // If the current item is selected, deselect it; otherwise, select it
            selectedPosition = if (isSelected) RecyclerView.NO_POSITION else position

            // Notify changes for the previous and current selected position
            if (previousSelection != RecyclerView.NO_POSITION) notifyItemChanged(previousSelection)
            if (selectedPosition != RecyclerView.NO_POSITION) notifyItemChanged(selectedPosition)
        }

        // Apply the selected state
        if (isSelected) {
            // Expanded styling shows the nested shortcut list, swaps to the drop-up arrow,
            // recolours the title and raises the card above its neighbours.
            holder.raccourcisContainer.visibility = VISIBLE
            holder.iconDropDown.setImageDrawable(
                ContextCompat.getDrawable(context, DrawableIds.ic_drop_up)
            )
            holder.titleView.setTextColor(
                context.resources.getColor(
                    ColorRes.balance_progress_color
                )
            )
            holder.containerItem.translationZ = 50f
            holder.containerItem.elevation = 20f

        } else {
            // Reset state for the unselected item
            holder.raccourcisContainer.visibility = GONE
            // Collapsed rows are reset explicitly because recycled holders may still carry
            // expanded styling from another position.
            holder.iconDropDown.setImageDrawable(
                ContextCompat.getDrawable(context, DrawableIds.ic_arrow_dropright)
            )
            holder.titleView.setTextColor(
                context.resources.getColor(
                    ColorRes.bottom_sheet_login
                )
            )
            holder.containerItem.translationZ = 0f
            holder.containerItem.elevation = 0f
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // Stored for onBindViewHolder, which reads it for drawables and colours. RecyclerView
        // creates a holder before binding it, so the lateinit is set by then.
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.raccourcis_item, parent, false)
        return CategoryViewHolder(view)
    }

    inner class CategoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.title_shortcut)
        private val imageView: ImageView = itemView.findViewById(ViewIds.image_shortcut)
        val iconDropDown: ImageView = itemView.findViewById(ViewIds.icon_drop_down)
        val containerItem: RelativeLayout = itemView.findViewById(ViewIds.container_item)
        val raccourcisContainer: LinearLayout = itemView.findViewById(ViewIds.raccourcis_container)
        private val shortcutList: RecyclerView = itemView.findViewById(ViewIds.shortcut_list)
        private lateinit var listShortcutsAdapter: ShortcutsAdapter

        fun bind(shortcut: ShortcutItem, position: Int) {
            titleView.text = shortcut.titre
            // A null or empty iconActive falls back to the local resource id in icon, and the
            // image is left unchanged when that is also null. Otherwise Glide loads iconActive
            // into the image.
            if (shortcut.iconActive.isNullOrEmpty()) {
                shortcut.icon?.let {
                    imageView.setImageResource(it)
                }
            } else {
                Glide.with(itemView.context).load(shortcut.iconActive).into(imageView)
            }
            // The shortcut list must be non-null. Every bind builds a fresh ShortcutsAdapter with
            // this row's position and the shared listener, so a recycled row never keeps another
            // category's shortcuts.
            val listShortcuts: List<ShortcutsItem> = shortcut.shrotcut!!
            listShortcutsAdapter = ShortcutsAdapter(itemView.context, listShortcuts, position, listShortcutsClickListener)
            shortcutList.layoutManager =
                LinearLayoutManager(shortcutList.context, LinearLayoutManager.VERTICAL, false)
            shortcutList.adapter = listShortcutsAdapter
        }
    }

}
