/*
 * Shows a list of phone numbers in a RecyclerView, one inflated row per item. The view holder
 * formats each number, styles its row from the item's own isSelected flag, and sets a click
 * handler. That handler reports the selectedPosition the adapter was built with, the row position
 * and the item to the listener. The list is a public var, so it can be replaced or changed from
 * outside. RecyclerView only redraws rows after it is notified of such changes.
 */
package com.eltara.ma.app.ui.myLine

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
import com.eltara.ma.app.data.models.myLine.NumberItemResponse
import androidx.core.content.ContextCompat

class NumberItemAdapter(
    private val context: Context?,
    var list: MutableList<NumberItemResponse>,
    private var selectedPosition: Int,
    private val listMyLineClickListener: NumberListListener
) : RecyclerView.Adapter<NumberItemAdapter.NumberViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        val view = LayoutInflater.from(context).inflate(LayoutIds.numbers_item, parent, false)
        return NumberViewHolder(view)
    }

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        // The selected index passed here is the constructor value. Row highlighting comes from
        // item.isSelected instead.
        holder.bind(list[position], position, selectedPosition, listMyLineClickListener)
    }

    override fun getItemCount(): Int = list.size

    class NumberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder, so bind does no lookups.
         */
        val numberText: TextView = itemView.findViewById(ViewIds.number_txt)
        private val container: ConstraintLayout = itemView.findViewById(ViewIds.container)

        fun bind(
            item: NumberItemResponse,
            position: Int,
            selected: Int,
            listMyLineClickListener: NumberListListener
        )
        {
            var inputString = item.mdn
            // mdn must be non-null and at least three characters long, or this throws. The first
            // three characters are dropped, e.g. "212612345678" becomes "612345678".
            inputString = item.mdn!!.substring(3)
            // Adds a leading "0" and splits the result into pairs, e.g. "0612345678" becomes "06
            // 12 34 56 78". An odd length leaves a single last character.
            inputString = ("0$inputString").chunked(2).joinToString(" ")
            numberText.text = inputString

            // Both branches set the background and the colour because holders are reused.
            // Otherwise a recycled row would keep another item's style.
            if (item.isSelected){
                container.setBackgroundResource(DrawableIds.border_change_number_violet)
                numberText.setTextColor(ContextCompat.getColor(itemView.context, ColorRes.offre_detail_color))
            }else{
                container.setBackgroundResource(DrawableIds.gradient_deep_gris_bg)
                numberText.setTextColor(ContextCompat.getColor(itemView.context, ColorRes.spinner_text_color))
            }
            // The listener is reset on every bind so that a recycled view reports its current item
            // and position.
            itemView.setOnClickListener {

                onItemClick(listMyLineClickListener, selected, position, item, it)
            }
        }

        private fun onItemClick(
            listMyLineClickListener: NumberListListener,
            selected: Int,
            position: Int,
            item: NumberItemResponse,
            it: View?
        ) {
            // The clicked view is not passed on.
            listMyLineClickListener.onNumberItemLoaded(selected, position, item)
        }
    }
}
