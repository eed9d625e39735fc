/*
 * Shows Maligne choices in a RecyclerView, with each title in French or Arabic depending on
 * TextBindings and each icon loaded with Glide. The row at selectedPosition gets a bordered
 * background. A tap passes the tapped item straight to the ChoiceListener, and the adapter never
 * changes selectedPosition itself.
 */
package com.eltara.ma.app.ui.boutique.choices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import androidx.core.content.ContextCompat

class AcquisitionChoicesAdapter(
    var items: List<Maligne>,
    private val clickListener: ChoiceListener,
) : RecyclerView.Adapter<AcquisitionChoicesAdapter.ChoiceViewHolder>() {

    /**
     * -1 means no row is highlighted. A caller that changes this must notify the adapter so the
     * old and new rows are rebound, because selection is only applied in onBindViewHolder.
     */
    var selectedPosition: Int = -1

    class ChoiceViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val titleView: TextView = rootView.findViewById(ViewIds.title)
        val iconView: ImageView = rootView.findViewById(ViewIds.icon)

        fun bind(item: Maligne, listener: ChoiceListener, isSelected: Boolean) {
            if (TextBindings.isFrench)
                titleView.text = item.titleFr
            else
                titleView.text = item.titleAr
            Glide.with(rootView.context).load(item.iconUrl).into(iconView)
            // The background is set on every bind, not only for the selected row, so a recycled
            // holder cannot keep the border of a row that was selected earlier.
            rootView.background = ContextCompat.getDrawable(
                rootView.context,
                if (isSelected) DrawableIds.white_rounded_rectangle_with_border
                else DrawableIds.white_rounded_rectangle
            )
            // The listener is reattached on each bind so a recycled holder reports the item it now
            // shows.
            rootView.setOnClickListener { onItemClicked(listener, item, it) }
        }

        companion object {
            @JvmStatic
            internal fun onItemClicked(
                listener: ChoiceListener,
                item: Maligne,
                view: View,
            ) {
                listener.onChoiceSelected(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        // Selection is worked out on each bind by comparing positions. For example, with
        // selectedPosition 2 only the third row gets the bordered drawable.
        holder.bind(items[position], clickListener, position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(LayoutIds.acquisition_choice_item, parent, false)
        return ChoiceViewHolder(view)
    }
}
