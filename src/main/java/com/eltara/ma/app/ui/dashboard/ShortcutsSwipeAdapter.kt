package com.eltara.ma.app.ui.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.shortcut.ShortcutsItem
import java.util.Collections

/**
 * Single selection: at most one row shows its delete container at a time. Rows can be reordered
 * with swapItems.
 */
class ShortcutsSwipeAdapter(
    var list: MutableList<ShortcutsItem>,
    private val listShortcutsDeleteClickListener: ShortcutsItemListener
) : RecyclerView.Adapter<ShortcutsSwipeAdapter.SwipeShortcutViewHolder>() {

    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Assigned in onCreateViewHolder. Reading it before any holder is created throws.
     */
    lateinit var context: Context

    override fun onBindViewHolder(holder: SwipeShortcutViewHolder, position: Int) {
        // Captured at bind time for the open or closed styling below. Every selection change
        // rebinds the affected rows; the click listener reads the position at click time.
        val isSelected = position == selectedPosition

        // Clean up the common state for the view
        holder.container.clearAnimation()
        // Reset the recycled holder to hidden and shifted right by its own width, so no earlier
        // row's open state carries over. Width is 0 before the first layout.
        holder.container.translationX = holder.container.width.toFloat()
        holder.container.visibility = GONE
        holder.deleteIcon.clearAnimation()
        holder.deleteIcon.rotation = 0f

        val shortcut = list[position]
        // A null entry leaves the title as previously bound.
        shortcut?.let { holder.bind(shortcut, position) }

        // Set listener to toggle the selection of the current item
        holder.deleteIcon.setOnClickListener {
            // Toggle: tapping the open row closes it, and tapping another row moves the selection
            // there.
            val previousSelection = selectedPosition
            // If the current item is selected, deselect it; otherwise, select it
            selectedPosition = if (holder.adapterPosition == selectedPosition) RecyclerView.NO_POSITION else holder.adapterPosition

            // Notify changes for the previous and current selected position
            if (previousSelection != RecyclerView.NO_POSITION) notifyItemChanged(previousSelection)
            // Both old and new rows are rebound, so each recomputes isSelected.
            if (selectedPosition != RecyclerView.NO_POSITION) notifyItemChanged(selectedPosition)
        }

        // Position is read from the holder at click time. The listener must take the item out of
        // list before notifyItemRemoved, or the adapter count disagrees with RecyclerView. The
        // range change rebinds the shifted rows so their captured positions are refreshed.
        holder.container.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            this.list[currentPosition]?.let { it1 -> listShortcutsDeleteClickListener.onShortcutsClick(currentPosition, it1) }
            // If the current item is removed, deselect it
            if (currentPosition == selectedPosition) selectedPosition = RecyclerView.NO_POSITION

            // Notify that this item is removed
            notifyItemRemoved(currentPosition)
            // Update the positions of the remaining items
            notifyItemRangeChanged(currentPosition, list.size)
        }

        // Animation for the selected state
        if (isSelected) {
            // Visibility was set to GONE above, so this branch runs on every bind of the selected
            // row.
            if (holder.container.visibility != VISIBLE) { // Only animate if it's not visible yet
                // The icon turns 90° while open and back to 0° when closed.
                holder.deleteIcon.animate().rotation(90f).setDuration(300).start()
                holder.container.visibility = VISIBLE
                holder.container.animate().translationX(0f).setDuration(300).start()
            }
        } else {
            // Reset state for the unselected item with animation
            holder.deleteIcon.animate().rotation(0f).setDuration(300).start()
            // The container slides out by its own width and stays visible until the slide ends.
            holder.container.animate().translationX(holder.container.width.toFloat()).setDuration(300).withEndAction {
                holder.container.visibility = GONE // Only hide once the animation is done
            }.start()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeShortcutViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.raccourcis_choosen_item, parent, false)
        return SwipeShortcutViewHolder(view)
    }

    inner class SwipeShortcutViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(ViewIds.title_shortcut)
        val deleteIcon: ImageView = itemView.findViewById(ViewIds.delete_shortcut)
        val container: ConstraintLayout = itemView.findViewById(ViewIds.delete_shortcut2)

        fun bind(shortcut: ShortcutsItem, position: Int) {
            // The title language follows the app setting: French, otherwise Arabic.
            if (TextBindings.isFrench)
                titleView.text = shortcut.titleFr
            else
                titleView.text = shortcut.titleAr
        }
    }

    /**
     * Only the backing list is reordered. The caller must notify the move. Out-of-range positions
     * throw IndexOutOfBoundsException.
     */
    fun swapItems(fromPosition: Int, toPosition: Int) {
        Collections.swap(
            list,
            fromPosition,
            toPosition
        )
    }

}
