/*
 * Shows a fixed, read-only list of transactions in a RecyclerView and builds every row's text at
 * bind time. The title and description come from LocalizedMessages, keyed by the transaction's
 * codeAction, and the description's "****" placeholders are filled from params. The date follows
 * the same today-or-earlier formatting as NotificationAdapter. The icon goes through loadImageUri
 * for SVG links and through Glide for everything else. No method changes the list, so the item
 * count stays as given.
 */
package com.eltara.ma.app.ui.notification

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.common.extensions.loadImageUri
import com.bumptech.glide.Glide
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.transaction.TransactionItem
import app.localization.LocalizedMessages
import java.util.Locale
import java.text.SimpleDateFormat
import logging.Logger

class TransactionAdapter(
    private val context: Context?,
    private val items: List<TransactionItem>
) : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.title_right)
        val descriptionView: TextView = itemView.findViewById(ViewIds.description)
        val dateView: TextView = itemView.findViewById(ViewIds.date)
        val iconView: ImageView = itemView.findViewById(ViewIds.add_notif)
        val detailContainer: ConstraintLayout = itemView.findViewById(ViewIds.detail_container)
        val detailsView: TextView = itemView.findViewById(ViewIds.view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.transaction_item, parent, false)
        return TransactionViewHolder(view)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        bindTransaction(holder, position)
    }

    override fun getItemCount(): Int = items.size

    private fun bindTransaction(holder: TransactionViewHolder, position: Int) {
        val transaction = items[position]

        // Title
        val title = LocalizedMessages.findMessage("${transaction.codeAction}_title")
        holder.titleView.text = title ?: ""

        // Description
        var description = transaction.codeAction?.let { LocalizedMessages.findMessage(it) } ?: ""
        if (description.isNotEmpty()) {
            // Each non-empty param fills the next "****" in order.
            transaction.params?.forEach { param ->
                if (description.contains("****") && !param.isNullOrEmpty()) {
                    // Example: param "212600" becomes "0600", while "0600" stays as it is; only
                    // the leading 212 is replaced.
                    val msisdn = if (param.startsWith("212")) param.replaceFirst("212", "0") else param
                    // Params beyond the number of placeholders are skipped, and placeholders left
                    // without a param stay as "****".
                    description = description.replaceFirst("****", msisdn)
                }
            }
        }
        holder.descriptionView.text = description

        // Date
        val actionDateStr = transaction.actionDate
        val sourceFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.ROOT)
        val dateFormat = SimpleDateFormat(
            if (TextBindings.isFrench) "dd/MM/yyyy" else "yyyy/MM/dd",
            Locale.ROOT
        )
        try {
            // A null actionDate is parsed as an empty string, throws ParseException and falls back
            // to the raw value below; parse never returns null, so date!! holds.
            val date = sourceFormat.parse(actionDateStr ?: "")
            val formattedDate = if (DateUtils.isToday(date!!.time)) {
                timeFormat.format(date)
            } else {
                dateFormat.format(date)
            }
            holder.dateView.text = formattedDate
        } catch (e: Exception) {
            Logger.tag("Transaction Date").error(e)
            holder.dateView.text = actionDateStr
        }

        // Icon
        val iconUrl = transaction.icon
        // Any URL containing ".svg", even in its query, takes the loadImageUri path; null or empty
        // URLs go to Glide.
        if (!iconUrl.isNullOrEmpty() && iconUrl.contains(".svg")) {
            holder.iconView.loadImageUri(iconUrl)
        } else {
            // Glide is tied to the adapter's context here, unlike NotificationAdapter, which uses
            // the item view's context.
            context?.let { Glide.with(it).load(iconUrl).into(holder.iconView) }
        }
    }
}
