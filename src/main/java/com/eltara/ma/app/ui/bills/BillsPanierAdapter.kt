/*
 * Shows a mutable list of BillsItem as bill_panier_item rows with the same selection look as
 * BillsAdapter, but with no download handler. The only tap target is the whole row, which calls
 * BillsItemListener.onBillPay with the bound position and item. bind reads isSelected on each
 * pass, so a changed selection appears only after the row is bound again.
 */
package com.eltara.ma.app.ui.bills

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.bills.BillsItem
import app.localization.LocalizedMessages
import util.DateFormatter

class BillsPanierAdapter(
    private val context: Context?,
    private val list:MutableList<BillsItem>,
    private val listBillsListener:BillsItemListener
): RecyclerView.Adapter<BillsPanierAdapter.BillsPanierViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillsPanierViewHolder {
        val v = LayoutInflater.from(context).inflate(
            R.layout.bill_panier_item,
            parent,false
        )
        return BillsPanierViewHolder(v)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: BillsPanierViewHolder, position: Int) {
        holder.bind(list[position],position,listBillsListener)
    }

    class BillsPanierViewHolder(itemView:View): RecyclerView.ViewHolder(itemView){
        val title: TextView = itemView.findViewById(R.id.facture_title)
        val date: TextView = itemView.findViewById(R.id.text_date)
        val limitDate: TextView = itemView.findViewById(R.id.text_limit_date)
        val price: TextView = itemView.findViewById(R.id.txt_prix)
        val addButton: ImageView = itemView.findViewById(R.id.image_add)
        val billItem: ConstraintLayout = itemView.findViewById(R.id.bill_container)
        val unit: TextView = itemView.findViewById(R.id.unit)
        val before_txt: TextView = itemView.findViewById(R.id.before_txt)

        fun bind(item: BillsItem, position: Int, listBillsListener:BillsItemListener){
            title.text = item.headerTitle
            date.text = item.textDate?.let { DateFormatter.formatDate("yyyy-MM-dd",it,"MMMM yyyy") }
            // Unlike the bill date, the limit date is shown as day and month without the year. A
            // null date skips formatting and sets null text, which clears a recycled row.
            limitDate.text = item.textLimitDate?.let { DateFormatter.formatDate("yyyy-MM-dd",it,"dd MMMM") }
            before_txt.text = LocalizedMessages.findMessage("app_w_661")
            unit.text = LocalizedMessages.findMessage("app_w_668")
            price.text = item.price
            // The !! throws if isSelected is null. Setting both the icon and the background in
            // each branch keeps a recycled row from showing another bill's selection.
            if(item.isSelected!!){
                addButton.setImageResource(R.drawable.ic_remove_bill)
                billItem.setBackgroundResource(R.drawable.border_payment_violet_new)
            }else{
                addButton.setImageResource(R.drawable.ic_add_bill)
                billItem.setBackgroundResource(R.color.white)
            }

            // Replaced on each bind, and the position is captured at bind time.
            itemView.setOnClickListener {
                listBillsListener.onBillPay(position, item)
            }
        }

    }
}
