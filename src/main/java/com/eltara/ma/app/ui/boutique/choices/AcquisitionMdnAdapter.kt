/*
 * Lists the user's Line entries as radio-style rows, showing the MDN in two-character groups and
 * the offer name in French or Arabic. A tap goes to the ChoiceListener. The caller keeps
 * selectedPosition, which sets the radio icon and decides what getSelectedLine returns.
 */
package com.eltara.ma.app.ui.boutique.choices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.userProfile.Line

class AcquisitionMdnAdapter(
    var items: List<Line>,
    private val clickListener: ChoiceListener,
) : RecyclerView.Adapter<AcquisitionMdnAdapter.MdnViewHolder>() {

    /**
     * Only read inside this class, and -1 means nothing is chosen. It must stay a valid index into
     * items, including after items is replaced, or getSelectedLine and binding will index out of
     * range.
     */
    var selectedPosition = -1

    class MdnViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val titleView: TextView = rootView.findViewById(ViewIds.title)
        val descriptionView: TextView = rootView.findViewById(ViewIds.description)
        val radioView: ImageView = rootView.findViewById(ViewIds.radio_img)

        fun bind(
            item: Line,
            listener: ChoiceListener,
            isSelected: Boolean,
        ) {
            // Insert a space after every pair of characters
            val lockedMdn = item.mdn?.replace("..".toRegex(), "$0 ") ?: ""
            // For example, an mdn of 1234567890 becomes "12 34 56 78 90 " with a trailing space.
            // An odd-length "12345" becomes "12 34 5", and a null mdn shows an empty title.
            titleView.text = lockedMdn
            if (TextBindings.isFrench)
                descriptionView.text = item.offernameFr
            else
                descriptionView.text = item.offernameAr
            // Both branches set an icon so a recycled row never keeps a stale selected state.
            radioView.setImageResource(
                if (isSelected) DrawableIds.ic_radio_group_selected else DrawableIds.ic_dropdown_unselected
            )
            rootView.setOnClickListener { onItemClicked(listener, item, it) }
        }

        companion object {
            @JvmStatic
            internal fun onItemClicked(
                listener: ChoiceListener,
                line: Line,
                view: View,
            ) {
                listener.onChoiceSelected(line)
            }
        }
    }

    override fun onBindViewHolder(holder: MdnViewHolder, position: Int) {
        holder.bind(items[position], clickListener, position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MdnViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(LayoutIds.acquisition_mdn_item, parent, false)
        return MdnViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns null when nothing is selected instead of indexing items with -1.
     */
    fun getSelectedLine(): Line? =
        if (selectedPosition != -1) items[selectedPosition]
        else null
}
