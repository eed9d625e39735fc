/*
 * Lists past bills from a read-only List of BillsHistoriqueItem as bill_historique_item rows. bind
 * formats the two yyyy-MM-dd dates, fills the price and the localized labels, and wires only the
 * download icon. That icon reports the position and item to
 * BillsHistoriqueItemListener.onBillsHistoriqueClick. Rows carry no selection state, and the row
 * itself has no click handler.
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
import com.eltara.ma.app.data.models.bills.BillsHistoriqueItem
import app.localization.LocalizedMessages
import util.DateFormatter

class BillsHistoriqueAdapter(
    private val context: Context?,
    private val list:List<BillsHistoriqueItem>,
    private val listBillsHistoriqueListener:BillsHistoriqueItemListener
): RecyclerView.Adapter<BillsHistoriqueAdapter.BillsHistoriqueViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillsHistoriqueViewHolder {
        val v = LayoutInflater.from(context).inflate(
            R.layout.bill_historique_item,
            parent,false
        )
        return BillsHistoriqueViewHolder(v)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: BillsHistoriqueViewHolder, position: Int) {
        return holder.bind(list[position],position,listBillsHistoriqueListener)
    }

    class BillsHistoriqueViewHolder(itemView:View): RecyclerView.ViewHolder(itemView){
        val date: TextView = itemView.findViewById(R.id.text_date)
        val limitDate: TextView = itemView.findViewById(R.id.text_limit_date)
        val price: TextView = itemView.findViewById(R.id.txt_prix)
        val download: ImageView = itemView.findViewById(R.id.image_download)
        val before_txt: TextView = itemView.findViewById(R.id.before_txt)
        val unit: TextView = itemView.findViewById(R.id.unit)

        fun bind(item: BillsHistoriqueItem, position: Int, listBillsHistoriqueListener:BillsHistoriqueItemListener){
            // In this layout the date view shows the limit date and the limit date view the bill month
            date.text = item.textLimitDate?.let { DateFormatter.formatDate("yyyy-MM-dd",it,"dd MMMM yyyy") }
            // The bill month uses month and year only, while the limit date above keeps the day. A
            // null date sets null text, so a recycled row does not show a stale date.
            limitDate.text = item.textDate?.let { DateFormatter.formatDate("yyyy-MM-dd",it,"MMMM yyyy") }
            // The leading label uses a different message key from the other bill adapters, while
            // the unit label key is shared with them.
            before_txt.text = LocalizedMessages.findMessage("app_w_714")
            unit.text = LocalizedMessages.findMessage("app_w_668")
            price.text = item.price

            // The listener is replaced on every bind, so a click reports the item and position
            // this row was last bound with.
            download.setOnClickListener {
                listBillsHistoriqueListener.onBillsHistoriqueClick(position,item)
            }
        }

    }
}
