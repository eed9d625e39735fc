/*
 * Lists the user's lines as dropdown rows, each showing the number, the offer name, a renewal or
 * billing date, an icon and a selection marker. Taps go to LineClickListener after cache use is
 * switched off. onCreateViewHolder stores the context that both bind and onBindViewHolder use.
 * selectedPosition picks the row with the selected radio icon; updateSelectedPosition redraws
 * every row, while setSelectedPosition only records the value.
 */
package com.eltara.ma.app.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.util.AppState
import logging.Logger
import util.DateFormatter
import app.localization.LocalizedMessages
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SpinerManagmentAdapter(list: List<Line?>, listLineClickListener: LineClickListener) :
    RecyclerView.Adapter<SpinerManagmentAdapter.FeatureViewHolder>() {

    var lines: List<Line?> = list
    val listener: LineClickListener = listLineClickListener
    private var selectedPosition: Int = 0
    /**
     * Taken from the parent in onCreateViewHolder; reading it before any holder exists would
     * throw, since it is lateinit.
     */
    private lateinit var context: Context

    /**
     * Taps on null entries do nothing; the cache flag is cleared before the listener runs.
     */
    private fun onItemClick(position : Int, view: View?) {
        val line = lines[position]
        if (line != null) {
            AppState.cacheConfig.useCache = false
            listener.onLineClick(position, line)
        }
    }

    /**
     * Non-cameleon lines get app_w_0085. Cameleon lines get app_cam_001 while the date is still
     * ahead and app_cam_002 once it has passed. isPast is only called for cameleon lines, because
     * the when stops at the first match.
     */
    private fun pickCameleonKey(isCameleon: Boolean, isPast: () -> Boolean): String =
        when {
            !isCameleon -> "app_w_0085"
            !isPast() -> "app_cam_001"
            else -> "app_cam_002"
        }

    override fun getItemCount() = lines.size

    inner class FeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById<TextView>(ViewIds.spinner_title)
        val subtitleView: TextView = itemView.findViewById<TextView>(ViewIds.spinner_sub_title)
        val arrowView: ImageView = itemView.findViewById<ImageView>(ViewIds.spinner_arrow)
        val dateTitleView: TextView = itemView.findViewById<TextView>(ViewIds.spinner_date_title)
        val imageView: ImageView = itemView.findViewById<ImageView>(ViewIds.spinner_image)
        val dividerView: View = itemView.findViewById<View>(ViewIds.divider)

        /**
         * The title ends up as the number split into pairs, replacing planType. For example,
         * 0612345678 becomes "06 12 34 56 78 " with a trailing space.
         */
        fun bind(line: Line) {
            // 1. UI Static Texts
            titleView.text = line.planType
            // Uses the French or the Arabic offer name, and falls back to offerName when that one
            // is null.
            subtitleView.text =
                if (TextBindings.isFrench) line.offernameFr ?: line.offerName
                else line.offernameAr ?: line.offerName

            // 2. Number Formatting
            titleView.text = line.mdn?.replace("..".toRegex(), "$0 ")

            // 3. Billing & Renewal Logic
            bindDateText(line)

            // 4. UI Visual
            if (line.isMain == true) {
                // onBindViewHolder sets this main-line colour again after its own colour changes.
                titleView.setTextColor(context.resources.getColor(ColorRes.progress_enable))
            } else {
                titleView.setTextColor(
                    ContextCompat.getColor(context, ColorRes.spinner_text_color)
                )
            }

            // 5. Hide home lines when the login type is 1
            val loginType = AppState.retryLimit
            // Reset on every bind, because a recycled row may have been hidden for an earlier
            // line.
            itemView.visibility = View.VISIBLE

            // When AppState.retryLimit is 1, lines whose subscriptionType is HOME in any letter
            // case are hidden.
            if (loginType == 1) {
              if ("HOME".equals((line.subscriptionType?.uppercase()))) {
                itemView.visibility = View.GONE
              }
            }


            // 6. Visual assets
            itemView.findViewById<ImageView>(ViewIds.spinner_image)
                .setImageResource(
                    if ("HOME" == line.segment) DrawableIds.ic_subscription_home
                    else DrawableIds.ic_subscription_prepaid
                )
        }


        /**
         * Postpaid lines always show renewalDate with dashes turned into slashes, and a null
         * renewalDate throws there. Cameleon lines use billingCycle, other lines use renewalDate,
         * and an empty value hides the date row.
         */
        private fun bindDateText(line: Line) {
            val isPostpaid = "POSTPAYE" == line.segment
            if (isPostpaid) {
                dateTitleView.visibility = View.VISIBLE
                dateTitleView.text =
                    context.getString(StringResources.offre_renewal_date, line.renewalDate!!.replace("-", "/"))
                return
            }

            // A null segment becomes the string "null", so it is treated as not cameleon.
            val isCameleon = line.segment.toString().equals("cameleon", true)
            val rawDateString = if (isCameleon) line.billingCycle else line.renewalDate

            if (rawDateString.isNullOrEmpty()) {
                dateTitleView.visibility = View.GONE
                return
            }

            dateTitleView.visibility = View.VISIBLE
            // Non-cameleon input in dd-MM-yyyy becomes dd/MM/yyyy in French and yyyy/MM/dd
            // otherwise. Cameleon input also keeps hours and minutes.
            val desiredFormat = getDatePattern(isCameleon)
            val originalFormat = if (isCameleon) "yyyy-MM-dd HH:mm:ss" else "dd-MM-yyyy"
            val formattedDate = DateFormatter.formatDate(originalFormat, rawDateString, desiredFormat)
            // The date counts as past once now is after it; a parse failure is logged and also
            // counts as past, so it selects app_cam_002.
            val key = pickCameleonKey(isCameleon) {
                try {
                    val rawDate = SimpleDateFormat(originalFormat, Locale.ROOT).parse(rawDateString)
                    Date().after(rawDate)
                } catch (e: Exception) {
                    Logger.tag("cameleon".uppercase()).error(("Billing date format error"))
                    true
                }
            }
            dateTitleView.text = "${LocalizedMessages.findMessage(key)?.trim()} $formattedDate"
        }

        /**
         * French puts the day first and the other language puts the year first; cameleon adds
         * HH:mm.
         */
        private fun getDatePattern(isCameleon: Boolean): String {
            return when {
                TextBindings.isFrench && isCameleon -> "dd/MM/yyyy HH:mm"
                TextBindings.isFrench -> "dd/MM/yyyy"
                isCameleon -> "yyyy/MM/dd HH:mm"
                else -> "yyyy/MM/dd"
            }
        }
    }

    /**
     * Every holder overwrites the shared context with its parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.custom_spinner_dropdown_item, parent, false)
        return FeatureViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val line = lines[position]
        line?.let { holder.bind(it) }

        // The listener captures this bind's position, which onItemClick uses to look up the line.
        holder.itemView.setOnClickListener { onItemClick(position, it) }

        // Only the last row hides its divider.
        if (position != lines.lastIndex) {
            holder.dividerView.visibility = View.VISIBLE
        } else {
            holder.dividerView.visibility = View.GONE
        }

        // Runs after bind, so the icon follows subscriptionType rather than the segment-based
        // choice made in bind.
        holder.imageView.setImageResource(
            if("HOME" == lines[position]?.subscriptionType?.uppercase()) DrawableIds.ic_subscription_home
            else DrawableIds.ic_subscription_prepaid
        )

        // Unselected rows also reset the title colour, which would drop the main-line colour that
        // bind set.
        if (position == selectedPosition) {
            holder.arrowView.setImageResource(DrawableIds.ic_radio_group_selected)
        } else {
            holder.arrowView.setImageResource(DrawableIds.ic_dropdown_unselected)
            holder.titleView.setTextColor(ContextCompat.getColor(context, ColorRes.spinner_text_color))
        }

        // A null entry, which bind skips, is not a main line.
        val currentLine = lines[position]
        // Reapplied after that reset, so a main line keeps its colour whether or not it is
        // selected.
        if(currentLine?.isMain == true) {
            holder.titleView.setTextColor(ContextCompat.getColor(context, ColorRes.progress_enable))
        }
    }

    /**
     * Redraws all rows, because both the old and the new selected rows change their icon.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        this.notifyDataSetChanged()
    }

    /**
     * Sends no notification, so the new selection appears only when rows are next bound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
