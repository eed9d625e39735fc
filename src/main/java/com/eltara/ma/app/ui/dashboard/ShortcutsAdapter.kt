/*
 * Shows ShortcutsItem titles as detail_raccourcis_item rows. Each tap reports three things to
 * ShortcutListener.onShortcutsMoved: the selectedIndex given to the adapter, the tapped row's
 * position and its item. onBindViewHolder passes the stored index and listener into the holder,
 * which sets the title and the click.
 */
package com.eltara.ma.app.ui.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.shortcut.ShortcutsItem

class ShortcutsAdapter(
    private val context: Context?,
    private var shortcuts: List<ShortcutsItem>,
    private var selectedIndex: Int,
    private val clickListener: ShortcutListener

) :
    RecyclerView.Adapter<ShortcutsAdapter.ShortcutViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutViewHolder {
        val inflater = LayoutInflater.from(context)
        return ShortcutViewHolder(
            inflater.inflate(
                LayoutIds.detail_raccourcis_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return shortcuts.size
    }

    override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) {
        // selectedIndex is the adapter's stored value, so every row reports the same index.
        holder.bindShortcut(shortcuts[position], position, selectedIndex, clickListener)
    }

    class ShortcutViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val title: TextView = view.findViewById(ViewIds.title_shortcut)


        fun bindShortcut(
            item: ShortcutsItem,
            position: Int,
            selectedIndex: Int,
            listener: ShortcutListener
        ) {
            // titleFr is used when TextBindings.isFrench, otherwise titleAr.
            title.text = if (TextBindings.isFrench) item.titleFr else item.titleAr

            // Values are captured when the row is bound. For example, with selectedIndex 2,
            // tapping row 0 calls onShortcutsMoved(2, 0, item).
            itemView.setOnClickListener {
                listener.onShortcutsMoved(selectedIndex, position, item)
            }
        }
    }
}
