/*
 * Shows a mutable list of BillsItem in bill_panier_item rows, with the layout's add icon turned
 * into a delete button. Tapping it sends only the item to BillsItemCallback.onBillsItemSelected,
 * and the row itself has no handler. hide_delete is a mutable adapter field read during bind, so
 * changing it affects only rows bound after the change.
 */
package com.eltara.ma.app.ui.bills

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.bills.BillsItem
import app.localization.LocalizedMessages
import util.DateFormatter

class BillsPanierDeleteAdapter (
    private val context: Context?,
    private val list:MutableList<BillsItem>,
    private val listBillsPanierDeleteListener:BillsItemCallback,
    var hide_delete:Boolean
): RecyclerView.Adapter<BillsPanierDeleteAdapter.BillsPanierDeleteViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillsPanierDeleteViewHolder {
        val v = LayoutInflater.from(context).inflate(
            R.layout.bill_panier_item,
            parent,false
        )
        return BillsPanierDeleteViewHolder(v)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: BillsPanierDeleteViewHolder, position: Int) {
        holder.bind(list[position],listBillsPanierDeleteListener)
    }

    /**
     * Declared inner so that bind can read the adapter's hide_delete.
     */
    inner class BillsPanierDeleteViewHolder(itemView:View): RecyclerView.ViewHolder(itemView){
        val title: TextView = itemView.findViewById(R.id.facture_title)
        val date: TextView = itemView.findViewById(R.id.text_date)
        val limitDate: TextView = itemView.findViewById(R.id.text_limit_date)
        val price: TextView = itemView.findViewById(R.id.txt_prix)
        val addButton: ImageView = itemView.findViewById(R.id.image_add)
        val before_txt: TextView = itemView.findViewById(R.id.before_txt)
        val unit: TextView = itemView.findViewById(R.id.unit)
        fun bind(item: BillsItem, listBillsPanierDeleteListener:BillsItemCallback){
            title.text = item.headerTitle
            date.text = item.textDate?.let { DateFormatter.formatDate("yyyy-MM-dd",it,"MMMM yyyy") }
            // Dates are parsed as yyyy-MM-dd, and the limit date here keeps the year. A null date
            // sets null text, which clears a recycled row.
            limitDate.text = item.textLimitDate?.let { DateFormatter.formatDate("yyyy-MM-dd",it,"dd MMMM yyyy") }
            before_txt.text = LocalizedMessages.findMessage("app_w_661")
            unit.text = LocalizedMessages.findMessage("app_w_668")
            price.text = item.price

            // isSelected is never read here, so no selected styling appears, unlike in the other
            // BillsItem adapters.
            addButton.setImageResource(R.drawable.ic_delete)
            // GONE removes the button from the layout, so it takes up no space.
            if(hide_delete){addButton.visibility = View.GONE}
            addButton.setOnClickListener {
                listBillsPanierDeleteListener.onBillsItemSelected(item)
            }

        }

    }
}
