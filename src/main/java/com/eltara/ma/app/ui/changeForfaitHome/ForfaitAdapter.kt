/*
 * Shows a list of change-offer items in a RecyclerView where at most one row is expanded at a
 * time. The expanded row's index lives in selectedPosition, and each bind reads it to set the
 * description panel's visibility, the drop-down icon and the row's elevation. Tapping a row
 * toggles that index and asks RecyclerView to rebind the old and new rows. The validate button
 * passes the tapped item to the ChangeOfferListener through onOfferSelected. Each row fills a
 * nested vertical list with the offer's generosity entries through GenerosityAdapter.
 */
package com.eltara.ma.app.ui.changeForfaitHome

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferDisplayItem
import app.image.TextUtils
import app.localization.LocalizedMessages
import androidx.core.content.ContextCompat

//  ForfaitAdapter is the adapter for managing a list of forfait items in a RecyclerView.

class ForfaitAdapter (list: List<ChangeOfferDisplayItem>, val listForfaitClickListener: ChangeOfferListener): RecyclerView.Adapter<ForfaitAdapter.ForfaitViewHolder>(){

    // Member properties for context, selection state, and item list
    private lateinit var context: Context
    private var items: List<ChangeOfferDisplayItem> = list
    /**
     * -1 means no row is expanded; any other value is the adapter position of the single expanded
     * row.
     */
    private var selectedPosition = -1

    /**
     * Looks up the item at position in items and hands both to the listener's onOfferDetails.
     */
    private fun handleValidateClick(position: Int, it: View?) {
        val selectedItem = items[position]
        listForfaitClickListener.onOfferDetails(position, selectedItem)

    }

    /**
     * Hands the item at position to the listener's onOfferSelected; bindItem wires this to the
     * validate button.
     */
    private fun handleDetailClick(position: Int, parent: View?) {
        val selectedItem = items[position]
        listForfaitClickListener.onOfferSelected(position, selectedItem)
    }

    /**
     * Uses the isSelected value captured when the row was bound. With row 2 expanded, tapping row
     * 5 sets selectedPosition to 5 and rebinds rows 2 and 5. Tapping row 5 again sets it to -1 and
     * rebinds only row 5. Each -1 check keeps an invalid position out of notifyItemChanged.
     */
    private fun toggleExpanded(isSelected: Boolean, position: Int, view: View?) {
        val previousSelected = selectedPosition
        selectedPosition = if (isSelected) -1 else position
        if (previousSelected != -1) {
            notifyItemChanged(previousSelected)
        }
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition)
        }

    }

    //  Binds data to the view holder and sets up click event handlers for expanding and validating details.
    fun bindItem(holder: ForfaitViewHolder, position: Int) {
        // Listeners are set again on every bind because a recycled holder may show another
        // position, and the lambdas capture position and isSelected.
        holder.bind(items[position])
        val isSelected = position == selectedPosition

        // Set listeners for UI interactions
        holder.detailValider.visibility = if (isSelected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            handleValidateClick(position, it)
        }
        holder.btnValider.setOnClickListener {
            handleDetailClick(position, it)
        }
        holder.itemView.setOnClickListener {
            toggleExpanded(isSelected, position, it)
        }

        // change Apparence the item
        if (isSelected) {
            // Expanded rows get the up arrow and a raised container. Collapsed rows are reset
            // explicitly, so a recycled holder does not keep the previous row's look. Reading
            // context here relies on onCreateViewHolder having run first.
            holder.dropDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_drop_up))
            holder.container.translationZ = 5F
            holder.container.elevation = 2F
        } else {
            holder.dropDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_dropright))
            holder.container.translationZ = 0F
            holder.container.elevation = 0F
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForfaitViewHolder {
        // Keeps the parent's context for bindItem and the inner view holder. RecyclerView creates
        // a holder before binding it, so the lateinit property is set before it is read.
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val item = inflater.inflate(R.layout.forfait_item, parent, false)
        return ForfaitViewHolder(item)
    }

    override fun onBindViewHolder(holder: ForfaitViewHolder, position: Int) {
        bindItem(holder, position)
    }


    /**
     * Declared inner so bind can read the adapter's context. The view lookups run once per holder
     * and are reused across binds.
     */
    inner class ForfaitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.title_text)
        private val price: TextView = itemView.findViewById(R.id.price)
        private val dh: TextView = itemView.findViewById(R.id.dh)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.forfait_detail_list)
        val container: ConstraintLayout = itemView.findViewById(R.id.container)
        val dropDown: ImageView = itemView.findViewById(R.id.icon_drop_down)
        val btnValider: TextView = itemView.findViewById(R.id.validate_btn)
        val detailValider: ConstraintLayout = itemView.findViewById(R.id.descriptionContainer)

        fun bind(forfaitItem: ChangeOfferDisplayItem) {
            title.text = forfaitItem.offerName
            val priceForfait =forfaitItem.recurringAmount
            // The amount is formatted by TextUtils.formatNumber with allowEmpty set to false. The
            // button label comes from a LocalizedMessages key.
            price.text = TextUtils.formatNumber(priceForfait, allowEmpty = false)
            btnValider.text= LocalizedMessages.findMessage("app_id_271")
            val listDetail = forfaitItem.generosity
            // A new GenerosityAdapter and layout manager are created on each bind, so the nested
            // list always matches the offer being bound.
            val adapter = GenerosityAdapter(context,listDetail)
            recyclerView.layoutManager= LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter

        }


    }

}
