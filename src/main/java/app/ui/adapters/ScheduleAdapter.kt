/*
 * Lists a schedule of days and hours, one row per ScheduleItem. Each holder remembers the text
 * colors of its inflated layout, so a bind can switch between the highlight color and the
 * originals. A missing day or missing hours show as empty text.
 */
package app.ui.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.agence.ScheduleItem
import androidx.core.content.ContextCompat

class ScheduleAdapter(private val schedule: List<ScheduleItem>) :
    RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder>() {

    class ScheduleViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val dayText: TextView = rootView.findViewById(ViewIds.txt_jour)
        val hoursText: TextView = rootView.findViewById(ViewIds.txt_heurs)
        /**
         * Captured at creation, before any bind recolors the view, so these stay the layout
         * defaults for the life of the holder.
         */
        val dayDefaultColors: ColorStateList = dayText.textColors
        val hoursDefaultColors: ColorStateList = hoursText.textColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.item_h_travail, parent, false)
        return ScheduleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return schedule.size
    }

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        val item = schedule[position]
        // Null values become empty strings, so a recycled row never keeps the text of another day.
        holder.hoursText.text = item.hours ?: ""
        holder.dayText.text = item.day ?: ""

        // currentDay is nullable, and null counts as not the current day. Only the current day
        // gets the txt color, applied to both day and hours.
        if (item.currentDay == true) {
            holder.dayText.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        ColorRes.txt
                    )
                )
            )
            holder.hoursText.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        ColorRes.txt
                    )
                )
            )
        } else {
            // Restoring the defaults is needed because a recycled holder may still carry the
            // highlight from a current-day row.
            holder.dayText.setTextColor(holder.dayDefaultColors)
            holder.hoursText.setTextColor(holder.hoursDefaultColors)
        }
    }
}
