/*
 * Shows a list of notifications in a RecyclerView, with French or Arabic text chosen by
 * TextBindings.isFrench. The view holder fills the title, body, raw date and icon.
 * bindNotification then replaces the date with a shorter form, colours the row by its seen flag,
 * shows or hides the separator and sets or clears the click handler. The backing ArrayList is the
 * caller's own instance, so addItems and clearItems change it in place and then redraw every row.
 * getLatestTimestamp and countUnread read that same list.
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
import app.image.ViewUtils
import com.bumptech.glide.Glide
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.notification.response.ResponseNotification
import java.util.Locale
import java.text.SimpleDateFormat
import androidx.core.content.ContextCompat
import logging.Logger

class NotificationAdapter(
    private val context: Context?,
    private val items: ArrayList<ResponseNotification>,
    private val clickListener: NotificationClickListener
) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.title_right)
        val dateView: TextView = itemView.findViewById(ViewIds.date)
        val iconView: ImageView = itemView.findViewById(ViewIds.add_notif)
        val descriptionView: TextView = itemView.findViewById(ViewIds.description)
        val detailContainer: ConstraintLayout = itemView.findViewById(ViewIds.detail_container)
        val separatorView: View = itemView.findViewById(ViewIds.separator)
        val detailsView: TextView = itemView.findViewById(ViewIds.view)

        /**
         * Sets the raw createdAt as the date; bindNotification overwrites it right after, and
         * writes this raw text back only when parsing fails.
         */
        fun bind(item: ResponseNotification) {
            if (TextBindings.isFrench) {
                titleView.text = item.titleFr
                descriptionView.text = item.bodyFr
            } else {
                titleView.text = item.titleAr
                descriptionView.text = item.bodyAr
            }
            dateView.text = item.createdAt
            // Glide is tied to the item view's own context, so a null adapter context does not
            // stop the icon from loading.
            Glide.with(itemView.context).load(item.icon).into(iconView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.notification_item, parent, false)
        return NotificationViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        bindNotification(holder, position)
    }

    override fun getItemCount(): Int = items.size

    fun addItems(newItems: List<ResponseNotification>) {
        items.addAll(newItems)
        // notifyDataSetChanged redraws every row, which also refreshes the separator, because the
        // previous last row is no longer the last one.
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the largest id, not a time field; on an empty list maxOf throws
     * NoSuchElementException, so call it only after items have been loaded.
     */
    fun getLatestTimestamp(): Long = items.maxOf { it.id }

    /**
     * Only an explicit false counts; a null seen flag is not counted here, yet bindNotification
     * gives it the same unread background as false.
     */
    fun countUnread(): Int = items.count { it.seen == false }

    private fun bindNotification(holder: NotificationViewHolder, position: Int) {
        val notification = items[position]
        holder.bind(notification)

        // seen background
        if (notification.seen == true) {
            holder.detailContainer.background = context?.let { ContextCompat.getDrawable(it, ColorRes.white) }
        } else {
            holder.detailContainer.background = context?.let { ContextCompat.getDrawable(it, ColorRes.color_bg_notification_red) }
        }

        // hide separator if last
        if (position == items.lastIndex) {
            // Both branches are needed because holders are recycled, and a holder hidden at the
            // end can later show a row in the middle.
            ViewUtils.hide(holder.separatorView)
        } else {
            ViewUtils.show(holder.separatorView)
        }

        // Date formatting
        val created_at = notification.createdAt
        val sourceFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.ROOT)
        val dateFormat = SimpleDateFormat(
            if (TextBindings.isFrench) "dd/MM/yyyy" else "yyyy/MM/dd",
            Locale.ROOT
        )
        try {
            // A null createdAt is parsed as an empty string, which throws ParseException and lands
            // in the catch; parse never returns null, so date!! holds.
            val date = sourceFormat.parse(created_at ?: "")
            // Example: an item created earlier today shows only HH:mm:ss, while one from an
            // earlier day shows dd/MM/yyyy in French and yyyy/MM/dd otherwise.
            val formatted = if (DateUtils.isToday(date!!.time)) {
                timeFormat.format(date)
            } else {
                dateFormat.format(date)
            }
            holder.dateView.text = formatted
        } catch (e: Exception) {
            Logger.tag("Notification Date").error(e)
            // Shows the unparsed text instead; a null createdAt leaves the date empty.
            holder.dateView.text = created_at
        }

        // Click nếu typeRedirect hỗ trợ
        if (notification.typeRedirect.equals("interne", true) ||
            notification.typeRedirect.equals("externe", true)) {
            holder.itemView.setOnClickListener {
                clickListener.onNotificationClick(notification)
            }
        } else {
            // Clearing is required because a recycled holder may still carry the listener of an
            // earlier redirecting row; a null typeRedirect also ends up here, since the null-safe
            // equals returns false.
            holder.itemView.setOnClickListener(null)
        }
    }
}
