/*
 * Shows a RecyclerView list of MdnListeMock numbers, each row inflated from numbers_item and bound
 * by MdnViewHolder. The highlight on a row comes from that item's own isSelected flag. A tap
 * reports the adapter's constructor selectedPosition, the tapped position and the item to
 * MdnListener, which decides what selection changes follow.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.store.MdnListeMock
import androidx.core.content.ContextCompat

class MdnListAdapter (
    private val context: Context,
    var mdnList: List<MdnListeMock>,
    private var selectedPosition: Int,
    private val clickListener: MdnListener,
) : RecyclerView.Adapter<MdnListAdapter.MdnViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MdnViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.numbers_item, parent, false)
        return MdnViewHolder(view)
    }

    override fun getItemCount(): Int = mdnList.size

    override fun onBindViewHolder(holder: MdnViewHolder, position: Int) {
        holder.bind(mdnList[position], position, selectedPosition, clickListener)
    }

    class MdnViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val numberText: TextView = itemView.findViewById(ViewIds.number_txt)
        private val container: ConstraintLayout = itemView.findViewById(ViewIds.container)

        fun bind(mdn: MdnListeMock, position: Int, selectedPosition: Int, clickListener: MdnListener ) {

            // A null mdn clears the recycled view's previous text.
            mdn.mdn?.let {
                // Drops the first three characters and prefixes a zero, so "212612345678" is shown
                // as "0612345678".
                numberText.text = "0${it.substring(3)}"
            } ?: run { numberText.text = "" }

            // Both branches set the background and the text color, so a recycled row never keeps
            // the other state's styling.
            if (mdn.isSelected) {
                container.setBackgroundResource(DrawableIds.border_change_number_violet)
                numberText.setTextColor(ContextCompat.getColor(itemView.context, ColorRes.offre_detail_color))
            } else {
                container.setBackgroundResource(DrawableIds.gradient_deep_gris_bg)
                numberText.setTextColor(ContextCompat.getColor(itemView.context, ColorRes.spinner_text_color))
            }
            itemView.setOnClickListener {
                clickListener.onMdnSelected(selectedPosition, position, mdn)
            }

        }
    }
}
