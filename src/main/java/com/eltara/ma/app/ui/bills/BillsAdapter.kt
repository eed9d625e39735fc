/*
 * Shows a mutable list of BillsItem as bill_item rows and sends taps to a BillsItemListener.
 * onBindViewHolder passes the item at each position to BillsViewHolder.bind, which fills the
 * texts, draws the selected or unselected look and sets both click handlers. The adapter only
 * reads the list, so a changed isSelected shows only after that row is bound again.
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

class BillsAdapter(
    private val context: Context?,
    private val list:MutableList<BillsItem>,
    private val listBillsListener:BillsItemListener
): RecyclerView.Adapter<BillsAdapter.BillsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillsViewHolder {
        val v = LayoutInflater.from(context).inflate(
            R.layout.bill_item,
           parent,false
        )
        return BillsViewHolder(v)
    }

    override fun getItemCount()= list.size

    override fun onBindViewHolder(holder: BillsViewHolder, position: Int) {
        holder.bind(list[position], position, listBillsListener)
    }

    class BillsViewHolder(itemView:View): RecyclerView.ViewHolder(itemView){
        val title: TextView = itemView.findViewById(R.id.facture_title)
        val date: TextView = itemView.findViewById(R.id.text_date)
        val limitDate: TextView = itemView.findViewById(R.id.text_limit_date)
        val before_txt: TextView = itemView.findViewById(R.id.before_txt)
        val price: TextView = itemView.findViewById(R.id.txt_prix)
        val addButton: ImageView = itemView.findViewById(R.id.image_add)
        val billItem: ConstraintLayout = itemView.findViewById(R.id.bill_container)
        val unit: TextView = itemView.findViewById(R.id.unit)
        val download: ImageView = itemView.findViewById(R.id.image_download)

        fun bind(item: BillsItem, position: Int, listBillsListener:BillsItemListener){
            title.text = item.headerTitle
            price.text = item.price
            // Dates arrive as yyyy-MM-dd strings. The bill date shows month and year, and the
            // limit date also shows the day. A null date sets null text, which clears what a
            // recycled row showed.
            date.text = item.textDate?.let { DateFormatter.formatDate("yyyy-MM-dd",it,"MMMM yyyy") }
            limitDate.text = item.textLimitDate?.let { DateFormatter.formatDate("yyyy-MM-dd",it,"dd MMMM yyyy") }
            before_txt.text = LocalizedMessages.findMessage("app_w_661")
            unit.text = LocalizedMessages.findMessage("app_w_668")
            // isSelected must not be null or the !! throws. Both branches set the icon and the
            // background so that a recycled row never keeps another bill's look.
            if(item.isSelected!!){
                addButton.setImageResource(R.drawable.ic_remove_bill)
                billItem.setBackgroundResource(R.drawable.border_payment_violet_new)
            }else{
                addButton.setImageResource(R.drawable.ic_add_bill)
                billItem.setBackgroundResource(R.color.white)
            }

            // Handlers are replaced on every bind, and the position passed is the one this row had
            // when it was bound.
            itemView.setOnClickListener {
               listBillsListener.onBillPay(position, item)
            }

            download.setOnClickListener {
                listBillsListener.onBillDetails(position, item)
            }
        }

    }
}
