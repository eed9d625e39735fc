/*
 * A RecyclerView adapter lists nullable Line entries for picking one line. Each row shows the
 * number split into pairs, an offer name in the current language, an icon, a date label and a
 * radio-style marker for the row at selectedIndex. The context is captured in onCreateViewHolder
 * and used by every bind, so binding relies on RecyclerView creating a holder first. A click on a
 * non-null entry turns off AppState's cache flag and then passes the position and the line to the
 * listener.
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
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.util.AppState
import util.DateFormatter
import app.localization.LocalizedMessages
import logging.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LineSelectAdapter(
    var list: List<Line?>,
    private val listMyLineClickListener: LineClickListener
) : RecyclerView.Adapter<LineSelectAdapter.LineViewHolder>() {

    /**
     * Set from the parent each time a holder is created; the holders reach it through the inner
     * class to resolve colours and strings.
     */
    private lateinit var context: Context
    /**
     * Compared against the bound position, so the first row shows as selected until
     * updateSelectedIndex is called.
     */
    var selectedIndex = 0

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineViewHolder {
        context = parent.context
        val v = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.custom_spinner_dropdown_item, parent, false)
        return LineViewHolder(v)
    }

    fun updateSelectedIndex(position: Int) {
        selectedIndex = position
        // Both the old and the new selected rows need new markers, and no positions are passed, so
        // every row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
        val line = list[position]
        // A null entry skips bindLine but still gets the divider, the icon and the marker set
        // below.
        line?.let { holder.bindLine(it) }
        holder.itemView.setOnClickListener { view: View ->
            val inner = list[position]
            inner?.let {
                // The flag is cleared before the listener runs, so anything the callback starts
                // already sees caching off.
                AppState.cacheConfig.useCache = false
                listMyLineClickListener.onLineClick(position, it)
            }
        }
        // Every row except the last gets a divider.
        holder.dividerView.visibility =
            if (position != list.lastIndex) View.VISIBLE else View.GONE

        // This runs after bindLine, so this case-insensitive subscriptionType check replaces the
        // segment-based icon that bindLine set on the same view.
        holder.imageView.setImageResource(
            if ("HOME" == list[position]?.subscriptionType?.uppercase())
                DrawableIds.ic_subscription_home
            else
                DrawableIds.ic_subscription_prepaid
        )

        if (position == selectedIndex) {
            holder.arrowView.setImageResource(DrawableIds.ic_radio_group_selected)
        } else {
            // Only unselected rows reset the title colour here; a selected row keeps the colour
            // that bindLine chose.
            holder.arrowView.setImageResource(DrawableIds.ic_dropdown_unselected)
            holder.titleView.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.spinner_text_color
                )
            )
        }
        // Main lines get the progress_enable colour whether or not they are selected.
        if (list[position]?.isMain == true) {
            holder.titleView.setTextColor(ContextCompat.getColor(context, ColorRes.progress_enable))
        }
    }

    // Message key for the billing date label; cameleon lines depend on whether the date has passed
    private fun pickCameraTag(isCameleon: Boolean, billIsDue: () -> Boolean): String =
        when {
            // billIsDue runs only for cameleon lines. A billing date still in the future gives
            // app_cam_001, and a past or unparsable date gives app_cam_002.
            isCameleon && !billIsDue() -> "app_cam_001"
            isCameleon -> "app_cam_002"
            else -> "app_w_0085"
        }

    /**
     * The output pattern puts the day first for French and adds the time for cameleon lines. For
     * example, a French cameleon line gets "dd/MM/yyyy HH:mm".
     */
    private fun buildDatePattern(isCameleon: Boolean): String =
        if (TextBindings.isFrench && isCameleon)
            "dd/MM/yyyy HH:mm"
        else if (TextBindings.isFrench)
            "dd/MM/yyyy"
        else if (isCameleon)
            "yyyy/MM/dd HH:mm"
        else
            "yyyy/MM/dd"

    inner class LineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.spinner_title)
        private val subtitleView: TextView = itemView.findViewById(ViewIds.spinner_sub_title)
        val arrowView: ImageView = itemView.findViewById(ViewIds.spinner_arrow)
        private val dateView: TextView = itemView.findViewById(ViewIds.spinner_date_title)
        val imageView: ImageView = itemView.findViewById(ViewIds.spinner_image)
        val dividerView: View = itemView.findViewById(ViewIds.divider)

        fun bindLine(line: Line) {
            titleView.text = line.planType
            if (TextBindings.isFrench)
                // The text falls back from the language-specific name to offerName and then to an
                // empty string.
                subtitleView.text = line.offernameFr ?: line.offerName ?: ""
            else
                subtitleView.text = line.offernameAr ?: line.offerName ?: ""
            // This replaces the planType set above. The regex adds a space after every two
            // characters, so "0612345678" becomes "06 12 34 56 78 " with a trailing space, and odd
            // lengths leave the last digit alone.
            titleView.text = line.mdn?.replace("..".toRegex(), "$0 ")
            bindRenewalDate(line)

            if (line.isMain == true) {
                titleView.setTextColor(context.resources.getColor(ColorRes.progress_enable))
            } else {
                titleView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.spinner_text_color
                    )
                )
            }
            // The row is hidden only when the unread count is exactly 1 and the line is a HOME
            // subscription. Otherwise it is shown again, which matters for recycled views.
            if (AppState.getUnreadCount() == 1 && "HOME" == line.subscriptionType?.uppercase()) {
                itemView.visibility = View.GONE
            } else {
                itemView.visibility = View.VISIBLE
            }
            // This test is case-sensitive and uses segment, unlike the uppercase subscriptionType
            // test in onBindViewHolder.
            val imgId = if ("HOME" == line.segment) DrawableIds.ic_subscription_home
                        else DrawableIds.ic_subscription_prepaid
            itemView.findViewById<ImageView>(ViewIds.spinner_image).setImageResource(imgId)
        }

        private fun bindRenewalDate(line: Line) {
            val isPostpaid = "POSTPAYE" == line.segment
            if (isPostpaid) {
                dateView.visibility = View.VISIBLE
                // Postpaid lines must carry a renewalDate. Dashes become slashes, so dd-MM-yyyy
                // text is shown as dd/MM/yyyy inside the string resource.
                dateView.text = context.getString(StringResources.offre_renewal_date, line.renewalDate!!.replace("-", "/"))
            } else {
                // The template turns a null segment into the text "null", so the comparison needs
                // no null check and treats the line as not cameleon.
                val segment = "${line.segment}"
                val isCameleon = segment.equals("cameleon", ignoreCase = true)
                val dateString = if (isCameleon) line.billingCycle else line.renewalDate
                if (!dateString.isNullOrEmpty()) {
                    dateView.visibility = View.VISIBLE
                    val formatString = buildDatePattern(isCameleon)
                    // The input pattern has to match the source field: date-time for billingCycle
                    // and day-first date for renewalDate. The same pattern parses the date in the
                    // due check.
                    val inputFormat = if (isCameleon) "yyyy-MM-dd HH:mm:ss" else "dd-MM-yyyy"
                    val res = DateFormatter.formatDate(inputFormat, dateString, formatString)
                    val cacheKey = pickCameraTag(isCameleon) {
                        try {
                            val currentDate = Date()
                            val sdf = SimpleDateFormat(inputFormat, Locale.ROOT)
                            val parsedBillingDate = sdf.parse(dateString)
                            // The bill counts as due once the current time is past the parsed
                            // date. A parse failure is logged and also counts as due.
                            currentDate.after(parsedBillingDate)
                        } catch (e: Exception) {
                            Logger.forTag("cameleon".uppercase()).log("Billing date format error")
                            true
                        }
                    }
                    val billDate = LocalizedMessages.findMessage(cacheKey)?.trim()
                    // The label is the localized message, then a space, then the reformatted date.
                    val billCacheName = billDate + " " + res
                    dateView.text = billCacheName
                } else {
                    // Lines with no date string hide the label entirely.
                    dateView.visibility = View.GONE
                }
            }
        }
    }
}
