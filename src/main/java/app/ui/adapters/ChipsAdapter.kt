/*
 * Shows each string of items as a white chip in a RecyclerView list. The list is held by
 * reference, so changes to it only appear after the adapter is notified.
 */
package app.ui.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import androidx.core.content.ContextCompat

class ChipsAdapter(val items: ArrayList<String>) :
    RecyclerView.Adapter<ChipsAdapter.ChipViewHolder>() {

    inner class ChipViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val chip: Chip = rootView.findViewById(ViewIds.chips_content)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.item_chips_search, parent, false)
        return ChipViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {

        holder.run {
            val item = items[position]

            // The background is reset to white on every bind instead of relying on the layout.
            chip.chipBackgroundColor =
                ColorStateList.valueOf(ContextCompat.getColor(chip.context, ColorRes.white))

            // The text is set from the position on every bind, so a recycled chip never keeps old
            // text.
            chip.text = items[position]

        }
    }
}
