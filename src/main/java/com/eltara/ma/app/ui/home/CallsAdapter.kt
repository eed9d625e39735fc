/*
 * Shows a list of Call records in a RecyclerView, one inflated row per call. Each row displays the
 * call's date, number, time and duration. Each view holder looks up its four TextViews once when
 * it is created, and onBindViewHolder then fills them on every bind. The time is cut directly out
 * of the callDate string, while the duration goes through formatDuration as a zero-padded h:mm:ss
 * string.
 */
package com.eltara.ma.app.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.calls.Call

import util.DateFormatter
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

class CallsAdapter(list: List<Call>) :
    RecyclerView.Adapter<CallsAdapter.CallViewHolder>() {
    inner class CallViewHolder(holder: View) : RecyclerView.ViewHolder(holder) {
        private val numberView =
            holder.findViewById<TextView>(ViewIds.number)
        private val durationView =
            holder.findViewById<TextView>(ViewIds.duree)
        private val dateView = holder.findViewById<TextView>(ViewIds.date)
        private  val  timeView = holder.findViewById<TextView>(ViewIds.at)

        fun getNumberView(): TextView {
            return numberView
        }

        fun getTimeView(): TextView {
            return timeView
        }

        fun getDateView(): TextView {
            return dateView
        }

        fun getDurationView(): TextView {
            return durationView
        }

    }

    /**
     * The backing list. Item count and binding both read it directly.
     */
    var calls: List<Call>

    init {
        this.calls = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.layout_item_call, parent, false)
        return CallViewHolder(v)
    }

    override fun getItemCount(): Int {
        return calls.size
    }

    override fun onBindViewHolder(holder: CallViewHolder, position: Int) {
        val call: Call = calls.get(position)


        holder.getDateView().text = DateFormatter.formatDate(
            "yyyy-MM-dd",
            call.callDate,
            "dd/MM/yyyy"
        )

        // 12-digit numbers carry a 3-digit country prefix that is replaced by a leading 0
        if(call.mdn.length==12) {
            // For example, a 12-digit number whose first three digits are the prefix keeps its
            // last nine digits and gains a leading 0, giving ten digits.
            holder.getNumberView().setText("0" + call.mdn.substring(3))
        }else{
            holder.getNumberView().setText(call.mdn)
        }

        val localizedTimeString = "app_sub_285".getMessage()
        val timeString2 = call.callDate
        // This expects callDate to contain a "T" followed by an hh:mm time. For example,
        // "…T14:05:30.000" becomes "14:05". Without a "T", or without a colon after it, the array
        // indexing throws.
        val firstTime = timeString2.split("T").toTypedArray()[1].split(".").toTypedArray()[0].split(":").toTypedArray()
        val hour = firstTime[0]
        val minute = firstTime[1]
        val s: String = "$hour:$minute"
        // The localized word comes first, then a space, then the hh:mm time.
        holder.getTimeView().text = localizedTimeString + " " + s

        holder.getDurationView()
            .setText(formatDuration(call.duration.toLong()))
    }

    /**
     * Takes whole seconds and returns hh:mm:ss. For example, 3725 gives 1 hour, a remainder of
     * 125, then 2 minutes and 5 seconds, so "01:02:05".
     */
    fun formatDuration(duration: Long): String {
        var duration = duration
        val secondsPerHour: Long = 3600
        val hoursDuration: Long = duration / secondsPerHour
        duration %= secondsPerHour
        val secondsPerMinute: Long = 60
        val minutesDuration: Long = duration / secondsPerMinute
        val secondsDuration: Long = duration % secondsPerMinute
        val str = StringBuilder()
        // Values of 9 or less get a leading zero. Hours of 100 or more are printed in full with no
        // cap.
        str.append(if ((hoursDuration > 9)) hoursDuration else "0$hoursDuration")
        str.append(":")
            .append(if (minutesDuration > 9) minutesDuration else "0$minutesDuration")
        str.append(":")
            .append(if (secondsDuration > 9) secondsDuration else "0$secondsDuration")
        return str.toString()
    }
}
