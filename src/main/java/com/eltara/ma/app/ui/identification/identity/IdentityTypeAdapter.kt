/*
 * Shows a single-choice list of identity types as radio-style rows and reports selection changes
 * to an IdentificationStateListener. The adapter gives each holder the shared items list and its
 * position, and the holder draws the row from the item's selected flag. On click, toggleSelection
 * mutates that shared list in place, refreshes all rows through the parent RecyclerView's adapter,
 * then notifies the listener. Selection state lives only in the ChoiceIdentityItem objects.
 */
package com.eltara.ma.app.ui.identification.identity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.identification.ChoiceIdentityItem
import com.eltara.ma.app.ui.identification.IdentificationStateListener

class IdentityTypeAdapter(
    private val context: Context?,
    private val items: List<ChoiceIdentityItem>,
    private val listener: IdentificationStateListener
) : RecyclerView.Adapter<IdentityTypeAdapter.IdentityTypeViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdentityTypeViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.identity_type_item, parent, false)
        return IdentityTypeViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: IdentityTypeViewHolder, position: Int) {
        holder.bind(items[position], items, position, listener)
    }


    class IdentityTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val title: TextView = itemView.findViewById<TextView>(ViewIds.title)
        val checkIcon: ImageView = itemView.findViewById<ImageView>(ViewIds.check)


        fun bind(
            item: ChoiceIdentityItem,
            items: List<ChoiceIdentityItem>,
            position: Int,
            listener: IdentificationStateListener
        ) {
            title.text = item.title
            if (item.selected) {
                checkIcon.setImageResource(DrawableIds.selected_radio)
            } else {
                checkIcon.setImageResource(DrawableIds.unselected_radio)
            }
            itemView.isSelected = items[position].selected

            itemView.setOnClickListener { view ->
                toggleSelection(items, position, this, listener, view)
            }
        }

        companion object {
            // Toggles the clicked item and deselects every item whose id differs from the position
            private fun toggleSelection(
                items: List<ChoiceIdentityItem>,
                position: Int,
                viewHolder: IdentityTypeViewHolder,
                listener: IdentificationStateListener,
                view: View,
            ) {
                // Clicking a row that is already selected deselects it, so the list can end with
                // nothing selected, and the listener then receives false.
                items[position].selected = !items[position].selected
                if (items[position].selected) {
                    // The clicked row's icon is redrawn here; other rows are redrawn after the
                    // loop below has cleared them.
                    viewHolder.checkIcon.setImageResource(DrawableIds.selected_radio)
                } else {
                    viewHolder.checkIcon.setImageResource(DrawableIds.unselected_radio)
                }

                for (item in items) {
                    // The comparison is between item.id and the list position, so single-choice
                    // behaviour holds only when each item's id equals its index. For example, with
                    // ids 0, 1, 2 and a click at position 1, items 0 and 2 are cleared and item 1
                    // keeps its toggled value.
                    if (item.id != position) {
                        item.selected = false
                    }
                }
                (view.parent as? RecyclerView)?.adapter?.notifyItemRangeChanged(0, items.size)

                listener.onStateChanged(items[position].selected, position)

            }
        }
    }
}
