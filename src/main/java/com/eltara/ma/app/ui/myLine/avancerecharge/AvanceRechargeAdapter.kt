/*
 * Shows the advance-recharge catalog as a list of single-choice cards and tracks which card is
 * picked. selectedPosition is the only selection state. A row click moves or clears it and asks
 * RecyclerView to rebind the rows involved. Each bind then tells the RechargeStatusListener
 * whether anything is selected, and the host reads the choice back through getSelectedItem.
 */
package com.eltara.ma.app.ui.myLine.avancerecharge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.myLine.CatalogAvanceRechargeItem
import app.image.formatNumber
import app.localization.LocalizedMessages

class AvanceRechargeAdapter(
    private val observer: RechargeStatusListener,
    private var items: List<CatalogAvanceRechargeItem?>
) : RecyclerView.Adapter<AvanceRechargeAdapter.ItemViewHolder>() {

    /**
     * Index of the picked row, or -1 (the value of RecyclerView.NO_POSITION) when there is none;
     * setItems leaves it unchanged.
     */
    private var selectedPosition = -1

    fun getSelectedItem(): CatalogAvanceRechargeItem? {
        // Returns null when nothing is picked, when the index is outside the current list, or when
        // the picked entry is itself null.
        return if (!items.isNullOrEmpty() && selectedPosition in items.indices) {
            items[selectedPosition]
        } else {
            null
        }
    }

    fun setItems(list: List<CatalogAvanceRechargeItem?>) {
        this.items = list
        notifyDataSetChanged()
    }

    private fun bindItem(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        item?.let { holder.bind(it, position) }
        // Runs on every bind, null entries included, so the listener hears true once a row is
        // selected and false when a tap clears the selection and that row rebinds.
        observer.onRechargeStatusChanged(selectedPosition != RecyclerView.NO_POSITION)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        LayoutInflater.from(parent.context).inflate(
            LayoutIds.avance_recharge_item,
            parent,
            false
        ).let {
            ItemViewHolder(it)
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cardView: MaterialCardView = itemView.findViewById(ViewIds.card_view)

        val container: ConstraintLayout = itemView.findViewById(ViewIds.container)

        val titleView: TextView = itemView.findViewById(ViewIds.title)

        val amountView: TextView = itemView.findViewById(ViewIds.amount)

        val durationChip: Chip = itemView.findViewById(ViewIds.duration)

        val radioButton: RadioButton = itemView.findViewById(ViewIds.radio)

        // Tapping the selected item clears the selection, otherwise moves it here
        private fun onItemClick(position: Int, item: CatalogAvanceRechargeItem, view: View) {
            if (selectedPosition == position) {
                selectedPosition = RecyclerView.NO_POSITION
                notifyItemChanged(position, getSelectedItem())
            } else {
                // The old row is rebound before the index moves so it redraws unchecked. Only the
                // two-argument onBindViewHolder is overridden, so the payload is ignored and the
                // whole row binds again.
                notifyItemChanged(selectedPosition, getSelectedItem())
                selectedPosition = position
                notifyItemChanged(position, item)
            }
        }

        fun bind(item: CatalogAvanceRechargeItem, position: Int) {
            val template = LocalizedMessages.findMessage("app_avance_recharge_003")

            // Amounts are stored in hundredths
            val amount = "${((item.advanceAmount ?: 0).toDouble() / 100)}".formatNumber()
            // A null amount shows as 0.0. For 1500 the division gives 15.0, and that string goes
            // through formatNumber before the suffix message is appended.
            amountView.text =
                amount
                    .plus(LocalizedMessages.findMessage("app_w_0418"))

            // XX and YY take the duration and the data, each joined to its unit, so a duration of
            // 7 with unit D becomes 7D. If the template message is missing, the title is set to
            // null.
            titleView.text =
                template
                    ?.replace("XX", "${item.advanceDuration ?: 0}${item.durationUnit}")
                    ?.replace("YY", "${item.advanceData ?: 0}${item.dataUnit}")

            val validityTemplate =
                LocalizedMessages.findMessage("app_w_0377").orEmpty()

            durationChip.text =
                validityTemplate.replace("X", "${item.advanceValidity ?: 0}")

            // The checked and selected states both come from selectedPosition, so a recycled
            // holder always shows the current choice.
            radioButton.isChecked = position == selectedPosition

            cardView.isSelected = position == selectedPosition

            // The listener keeps the position from this bind; list changes go through setItems,
            // which rebinds every row.
            container.setOnClickListener { onItemClick(position, item, it) }
        }

    }

}
