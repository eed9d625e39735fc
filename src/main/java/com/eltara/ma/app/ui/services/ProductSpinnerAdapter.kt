/*
 * Adapts a list of strings to a spinner whose closed view and dropdown rows use separate
 * hand-inflated layouts. The closed view pairs the fixed title with the chosen string. Dropdown
 * rows mark the row at selectedPosition with a radio icon and accent colour, and show a divider
 * under every row but the last. Callers must call setSelectedPosition after a choice so the
 * highlight moves, because the adapter does not follow the spinner's selection itself.
 */
package com.eltara.ma.app.ui.services

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.eltara.ma.app.R

/**
 * The layout resource passed to ArrayAdapter is 0 because both views are inflated by hand in
 * buildView and buildDropDownView.
 */
class ProductSpinnerAdapter(ctx: Context, private var items: List<String>, private val title: String) :
    ArrayAdapter<String>(ctx, 0, items) {

    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private var selectedPosition: Int = 0

    override fun getCount(): Int = items.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return buildView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return buildDropDownView(position, convertView, parent)
    }

    /**
     * Example: with title "Plan" and items ["A", "B"], position 1 shows "Plan" above "B". An
     * out-of-range position returns the inflated or recycled view without binding it.
     */
    private fun buildView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                R.layout.bouquet_info_spinner_item, parent, false
            )
        }
        if (position >= items.size) return convertView!!

        val currentAction = getItem(position)
        if (currentAction != null) {
            convertView.findViewById<TextView>(R.id.title).setText(this.title)
            convertView.findViewById<TextView>(R.id.sub_title).setText(currentAction)
        }
        return convertView!!
    }

    private fun buildDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val currentAction = getItem(position)
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                R.layout.bouquet_info_spinner_dropdown_item, parent, false
            )
        }
        if (currentAction != null) {
            val tv = convertView.findViewById<TextView?>(R.id.spinner_title)
            val img = convertView.findViewById<ImageView>(R.id.spinner_arrow)
            if (tv != null) {
                tv.text = currentAction
                // Both branches set the icon and the colour, because a recycled row would
                // otherwise keep the previous row's look.
                if (position == selectedPosition) {
                    img.setImageResource(R.drawable.ic_radio_group_selected)
                    tv.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.royal_fuchsia
                        )
                    )
                } else {
                    img.setImageResource(R.drawable.ic_dropdown_unselected)
                    tv.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.spinner_text_color
                        )
                    )
                }
                updateDivider(position, convertView!!)
            }
        }
        return convertView!!
    }

    /**
     * With three items, position 2 hides the divider and positions 0 and 1 show it. Both cases are
     * set because row views are reused.
     */
    fun updateDivider(currentPosition: Int, convertView: View) {
        // The last entry has no divider below it
        if (currentPosition == count - 1) {
            convertView.findViewById<View>(R.id.divider).visibility = View.GONE
        } else {
            convertView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
        }
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }
}
