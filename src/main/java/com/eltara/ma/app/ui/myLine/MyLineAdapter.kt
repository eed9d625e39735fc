/*
 * Shows a list of Maligne entries in a RecyclerView as two kinds of rows: section headers, marked
 * by the actionCode "headerActionCode", and line rows. A line row shows its title, description,
 * button label and icon in French or Arabic according to TextBindings.isFrench. It expands its
 * description group only when its position equals selectedPosition. A row tap either goes through
 * updateSelection, which toggles selectedPosition and rebinds the old and new rows, or opens the
 * main activity's bottom sheet, depending on AppState.retryLimit and the item's connectedOnly
 * flag. The validate button reports its row to the LigneSelectionListener.
 */
package com.eltara.ma.app.ui.myLine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.common.extensions.loadImageUri
import app.localization.LocalizedMessages
import com.bumptech.glide.Glide
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.util.AppState

/**
 * items may hold nulls; a null entry is typed as a line row, is not passed to bind, and is ignored
 * by both click callbacks.
 */
class MyLineAdapter(
    var items: List<Maligne?>,
    private val clickListener: LigneSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the single expanded row, or NO_POSITION when no row is open; inside this class only
     * updateSelection changes it.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Taken from the parent in onCreateViewHolder and read by LineViewHolder.bind for Glide and
     * colour lookups, so it is set before any bind runs, since RecyclerView creates a holder
     * before binding it.
     */
    private lateinit var myLineContext: Context

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // A null item gives a null actionCode here, so it is typed as a line.
        return if (item?.actionCode == "headerActionCode") {
            TYPE_HEADER
        } else {
            TYPE_LINE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        myLineContext = parent.context
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.myline_section_header, parent, false)
            SectionHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.dashboard_line_management_item, parent, false)
            LineViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LineViewHolder) {

            // Computed at bind time and captured by the tap lambda below; it stays current because
            // every selection change rebinds the affected rows through notifyItemChanged.
            val isSelected = position == selectedPosition
            val currentItem = items[position]

            currentItem?.let { holder.bind(it, isSelected) }

            holder.itemView.setOnClickListener {
                val ligne = items[position]
                if (ligne != null) {
                    clickListener.onLigneSelected(position, ligne)
                }
            }

            // The button reports onLigneChanged with the bound position and item, whatever the tap
            // rule below decides.
            holder.validateButton.setOnClickListener {
                val ligne = items[position]
                if (ligne != null) {
                    clickListener.onLigneChanged(position, ligne)
                }
            }
            // In any other state the item click opens the bottom sheet dialog
            if (AppState.retryLimit == 1 && items[position]?.connectedOnly == false ||
                AppState.retryLimit == 0 || AppState.retryLimit == 2) {
                // Reached when retryLimit is 0 or 2, or when it is 1 and connectedOnly is exactly
                // false; for example, retryLimit 1 with connectedOnly null goes to the else
                // branch, because null == false is false.
                holder.itemView.setOnClickListener {
                    updateSelection(isSelected, position)
                }
            } else {
                holder.itemView.setOnClickListener {
                    MainActivity.activityInstance.showBottomSheetDialog()
                }
            }

        } else if (holder is SectionHeaderViewHolder) {
            val currentItem = items[position]
            currentItem?.let { holder.bind(it) }
        }
    }

    /**
     * The id is the position itself, so it follows the slot rather than the item when the list
     * changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Toggles expansion, where selected is the row's state at bind time. Example: with row 3 open,
     * tapping row 5 (selected false) sets selectedPosition to 5 and rebinds rows 3 and 5; tapping
     * row 5 again (selected true) sets NO_POSITION and rebinds only row 5.
     */
    fun updateSelection(selected: Boolean, currentPosition: Int) {
        val previousSelectedPosition = selectedPosition
        selectedPosition = if (selected) RecyclerView.NO_POSITION else currentPosition
        // The previously open row is rebound so its description collapses; nothing is rebound for
        // it when no row was open.
        if (RecyclerView.NO_POSITION != previousSelectedPosition)
            notifyItemChanged(previousSelectedPosition)
        if (selectedPosition != RecyclerView.NO_POSITION)
            notifyItemChanged(selectedPosition)
    }

    inner class LineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.title_text)
        val descriptionText: TextView = itemView.findViewById(R.id.description_text)
        val container: ConstraintLayout =
            itemView.findViewById(R.id.container)
        val iconView: ImageView = itemView.findViewById(R.id.feature_icon)
        val dropDownIcon: ImageView = itemView.findViewById(R.id.icon_drop_down)
        val validateButton : TextView = itemView.findViewById(R.id.validate_btn)
        private val descriptionGroup = itemView.findViewById<Group>(R.id.descriptionContainer)
        /**
         * Read once when the holder is made, before bind changes any colour, so a recycled holder
         * can get back the layout's own title colours.
         */
        private val defaultTitleColors = titleText.textColors

        fun bind(line: Maligne, isSelected: Boolean) {
            // French fields are used when TextBindings.isFrench is true and Arabic fields
            // otherwise; a null field leaves that TextView empty.
            if (TextBindings.isFrench) {
                titleText.text = line.titleFr
                descriptionText.text = line.descriptionFr
                validateButton.text = line.buttonLabelFr
            } else {
                titleText.text = line.titleAr
                descriptionText.text = line.descriptionAr
                validateButton.text = line.buttonLabelAr
            }
            // Glide has no built-in SVG decoder, so URLs containing ".svg" go through
            // loadImageUri and all others through Glide.
            if (line.iconUrl?.contains(".svg") == true) {
                iconView.loadImageUri(line.iconUrl)
            } else {
                Glide.with(myLineContext)
                    .load(line.iconUrl)
                    .into(iconView)
            }
            // Only the selected row shows its description group, and the drop-down icon's selected
            // state follows the same flag.
            descriptionGroup.visibility =  if (isSelected) {View.VISIBLE} else {View.GONE}
            dropDownIcon.isSelected = isSelected
            // With retryLimit 1, lines whose connectedOnly is true get the balance_name_color
            // title; every other case restores the saved default, which recycled holders need.
            if (AppState.retryLimit == 1 && line.connectedOnly == true) {
                titleText.setTextColor(ContextCompat.getColor(myLineContext, R.color.balance_name_color))
            } else {
                titleText.setTextColor(defaultTitleColors)
            }
            // Both values are reset for unselected rows because holders are reused; a selected row
            // rises by a translationZ of 5 plus an elevation of 2.
            if (isSelected) {
                container.translationZ = 5f
                container.elevation = 2f
            } else {
                container.translationZ = 0f
                container.elevation = 0f
            }
        }
    }

    inner class SectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val categoryTitle: TextView = itemView.findViewById(R.id.category_title)

        /**
         * The title falls back to the localized message for key app_not_008 when the item has no
         * category or its category lacks a label in the current language.
         */
        fun bind(item: Maligne) {
            val category = item.category
            categoryTitle.text = category?.let {
                if (TextBindings.isFrench) {
                    it.labelFr ?: LocalizedMessages.findMessage("app_not_008")
                } else {
                    it.labelAr ?: LocalizedMessages.findMessage("app_not_008")
                }
            } ?: LocalizedMessages.findMessage("app_not_008")
        }
    }

    companion object {

        /**
         * These values are returned by getItemViewType and compared in onCreateViewHolder.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_LINE = 1
    }

}
