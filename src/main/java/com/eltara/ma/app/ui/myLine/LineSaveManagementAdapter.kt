/*
 * Shows a list of ForfaitResponse offers, and each row holds a nested list of the offer's
 * generosities. At most one row is expanded at a time, tracked by selectedPosition.
 * onBindViewHolder goes through bindItem, which fills the row, shows its description only when the
 * row is selected, and then installs click listeners. Because a later setOnClickListener replaces
 * an earlier one, AppState.retryLimit decides what a row tap finally does: toggle expansion or
 * open the activity's bottom sheet. Validate-button taps end in onItemPurchaseClick, which calls
 * listener.onForfaitChanged.
 */
package com.eltara.ma.app.ui.myLine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.localization.LocalizedMessages
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.myLine.ForfaitResponse
import com.eltara.ma.app.util.AppState

class LineSaveManagementAdapter(
    private val context: Context?,
    private var items: List<ForfaitResponse?>,
    private val listener: ForfaitSelectionListener
) : RecyclerView.Adapter<LineSaveManagementAdapter.LineSaveManagementViewHolder>() {
    /**
     * Index of the one expanded row, or NO_POSITION when every row is collapsed.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    inner class LineSaveManagementViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val title: TextView = itemView.findViewById(ViewIds.title_text)
        private val description: TextView = itemView.findViewById(ViewIds.description_text)
        private val unit: TextView = itemView.findViewById(ViewIds.unit)
        val container: ConstraintLayout = itemView.findViewById(ViewIds.container)
        val icon: ImageView = itemView.findViewById(ViewIds.icon_drop_down)
        val validateButton: TextView = itemView.findViewById(ViewIds.validate_btn)
        val descriptionContainer: ConstraintLayout =
            itemView.findViewById(ViewIds.descriptionContainer)
        private val detailList: RecyclerView = itemView.findViewById(ViewIds.detail_list_saveline)

        fun bind(line: ForfaitResponse) {
            title.text = line.offerName
            description.text = line.recurringAmount.toString()
            validateButton.text = line.action
            unit.text = LocalizedMessages.findMessage("app_id_277")

            validateButton.setOnClickListener {
                onValidateClick(line, it)
            }
            // When generosities is null the adapter is null, so the nested list shows no rows.
            val adapter = line.generosities?.toList()?.let { GenerosityAdapter(context, it) }
            detailList.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, true)
            detailList.adapter = adapter
        }

        private fun onValidateClick(line: ForfaitResponse, it: View) {
            // position is the holder's current position in this adapter. bindItem later replaces
            // this listener on validateButton, so this call only applies until that happens.
            listener.onForfaitSelected(position, line)
        }

    }


    fun onItemDetailClick(position: Int, view: android.view.View) {
        val item = items[position]
        if (item != null) {
            listener.onForfaitSelected(position, item)
        }
    }

    fun onItemPurchaseClick(position: Int, view: android.view.View) {
        val item = items[position]
        if (item != null) {
            listener.onForfaitChanged(position, item)
        }
    }

    /**
     * isSelected is the row's state captured at bind time. Example: row 2 is expanded. Tapping row
     * 2 sets selectedPosition to NO_POSITION and redraws row 2. Tapping row 4 instead sets it to 4
     * and redraws rows 2 and 4. Either way, bindItem reads selectedPosition again during the
     * redraw.
     */
    fun toggleExpanded(isSelected: Boolean, position: Int, view: android.view.View) {
        val previousPos = selectedPosition
        selectedPosition = if (isSelected) RecyclerView.NO_POSITION else position
        if (previousPos != RecyclerView.NO_POSITION) {
            notifyItemChanged(previousPos)
        }
        if (selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedPosition)
        }
    }

    fun showBottomSheet(view: android.view.View) {
        MainActivity.activityInstance.showBottomSheetDialog()
    }

    /**
     * A selected row gets the up arrow and a raised look; any other row gets the right arrow and
     * sits flat. With a null context the drawable is null, so the icon is cleared.
     */
    fun updateExpandState(
        isSelected: Boolean,
        holder: LineSaveManagementViewHolder
    ) {
        if (isSelected) {
            holder.icon.setImageDrawable(
                context?.let {
                    ContextCompat.getDrawable(
                        it,
                        DrawableIds.ic_drop_up
                    )
                }
            )
            holder.container.translationZ = 5f
            holder.container.elevation = 2f
        } else {
            holder.icon.setImageDrawable(
                context?.let {
                    ContextCompat.getDrawable(
                        it,
                        DrawableIds.ic_arrow_dropright
                    )
                }
            )
            holder.container.translationZ = 0f
            holder.container.elevation = 0f
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LineSaveManagementViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.line_save_management_item, parent, false)
        return LineSaveManagementViewHolder(view)
    }

    fun bindItem(
        holder: LineSaveManagementViewHolder,
        position: Int
    ) {
        val item = items[position]
        // A null item skips bind, but the visibility, listeners and icon below are still applied.
        if (item != null) {
            holder.bind(item)
        }
        val isSelected = position == selectedPosition
        holder.descriptionContainer.visibility = if (isSelected) View.VISIBLE else View.GONE
        // One of the two listeners set below always replaces this one.
        holder.itemView.setOnClickListener { view -> onItemDetailClick(position, view) }
        // This replaces the listener that bind put on validateButton, so a validate tap reports
        // onForfaitChanged.
        holder.validateButton.setOnClickListener { view -> onItemPurchaseClick(position, view) }
        // && binds tighter than ||. With retryLimit 1, only row 0 toggles. With 0, every row
        // toggles. With any other value, every row opens the bottom sheet.
        if (AppState.retryLimit == 1 && position == 0 || AppState.retryLimit == 0) {
            holder.itemView.setOnClickListener { view -> toggleExpanded(isSelected, position, view) }
        } else {
            holder.itemView.setOnClickListener { view -> showBottomSheet(view) }
        }
        updateExpandState(isSelected, holder)
    }

    override fun onBindViewHolder(holder: LineSaveManagementViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
