/*
 * Binds agency records to cards in a RecyclerView. Each bind wraps the raw item in
 * AgenItemSimplifier and fills in the name, the distance from the last known location, the
 * address, the open status and the filter chips. It also wires directions and dial intents, which
 * are started from the constructor context. In expandable lists a card tap reports the agency id
 * through onExpand; otherwise the card gets fixed margins and the open sheet is hidden. Button
 * labels are looked up by message key on every bind.
 */
package app.ui.adapters

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.location.Location
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.agence.AgenItemSimplifier
import com.eltara.ma.app.data.models.agence.AgenceResponseItem
import com.eltara.ma.app.ui.assistance.agence.AgencyMapsFragment
import com.eltara.ma.app.util.DimensionUtils
import androidx.core.content.ContextCompat
import geo.DistanceCalculator
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.image.hide

class AgencyAdapter(
    private val context: Context,
    private var agencies: List<AgenceResponseItem>,
    private val expandable: Boolean,
    private val onExpand: (Int) -> Unit
) :
    RecyclerView.Adapter<AgencyAdapter.AgencyViewHolder>() {

    /**
     * Looks up every child view once per inflated card, so later binds reuse the references.
     */
    inner class AgencyViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val nameText: TextView = rootView.findViewById(ViewIds.agency_name)
        val distanceText: TextView = rootView.findViewById(ViewIds.distance)
        val addressText: TextView = rootView.findViewById(ViewIds.agency_address)
        val openStatusText: TextView = rootView.findViewById(ViewIds.is_open)
        val openSheet: View = rootView.findViewById(ViewIds.open_sheet)
        val hoursText: TextView = rootView.findViewById(ViewIds.working_hours)
        val tagGroup: ChipGroup = rootView.findViewById(ViewIds.tag_recycler)
        val directionsButton: Button = rootView.findViewById(ViewIds.direction)
        val callButton: Button = rootView.findViewById(ViewIds.call)
        val cardItem: CardView = rootView.findViewById(ViewIds.card_item)

    }

    override fun getItemCount(): Int {
        return agencies.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgencyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.agency_item, parent, false)
        return AgencyViewHolder(view)
    }

    override fun onBindViewHolder(holder: AgencyViewHolder, position: Int) {

        holder.run {
            // Labels are set on every bind from message keys, not taken from the layout text.
            directionsButton.text = "app_agc_021".getMessage()
            callButton.text = "app_agc_022".getMessage()


            val agencyItem = agencies[position]
            val item = AgenItemSimplifier(agencyItem)
            nameText.text = item.name
            // The distance needs a last known location; without one the text is empty. A distance
            // of 3.456 formats as 3.5Km, using the decimal separator of the default locale.
            distanceText.text = AgencyMapsFragment.getLastKnownLocation()?.let {
                // Wraps the agency coordinates in a Location so the calculator can compare them
                // with the device location; the provider name only labels it.
                val location2 = Location("gps")
                location2.latitude = item.location.latitude
                location2.longitude = item.location.longitude
                String.format(
                    "%.1f",
                    DistanceCalculator.calculate(it, location2)
                ) + "Km"
            }
                ?: ""

            addressText.text = item.address
            // When the agency is open, the text is the app_agc_018 message with HH:MM replaced by
            // the closing time, such as 18:00. If the closing time or the message is missing, the
            // text is null. Closed agencies show a fixed English word.
            openStatusText.text = if (item.isOpen)
                item.closeTime
                    ?.let { LocalizedMessages
                        .findMessage("app_agc_018")
                        ?.replace("HH:MM", it) }
            else
                "Closed"

            // Card taps are only handled in expandable lists. The callback runs only when
            // agenceId is non-null.
            if (expandable) cardItem.setOnClickListener {
                item.agenceId?.let { onExpand(it) }
            }
            else {
                // Non-expandable cards get full width, content height and 4dp top and bottom
                // margins, replacing any params from the layout.
                val layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(0, DimensionUtils.dpToPx(4), 0, DimensionUtils.dpToPx(4))
                cardItem.layoutParams = layoutParams
                openSheet.hide()

            }

            // Opens the agency coordinates as a geo: URI, for example geo:33.5,-7.6, in whatever
            // app handles ACTION_VIEW.
            holder.directionsButton.setOnClickListener {
                val locationUri =
                    Uri.parse("geo:${item.location.latitude},${item.location.longitude}")
                val mapIntent = Intent(Intent.ACTION_VIEW, locationUri)
                context.startActivity(mapIntent)
            }

            holder.callButton.setOnClickListener {
                // Uses only the first phone; with none, the dialer opens with a bare tel: URI.
                val dialerIntent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:${agencyItem.phones?.firstOrNull() ?: ""}"))
                context.startActivity(dialerIntent)
            }

            // A recycled holder still carries the chips of the item it showed before.
            holder.tagGroup.removeAllViews()
            item.filters?.forEach {
                // Adds one chip per filter. An alpha of 40 out of 255 makes the tinted background
                // mostly transparent, and the text is set to 12sp.
                holder.tagGroup.addView(Chip(context).apply {
                    text = it
                    chipBackgroundColor =
                        ColorStateList.valueOf(ContextCompat.getColor(this@AgencyAdapter.context, ColorRes.puple_light))
                    background.alpha = 40
                    setTextSize(12F)
                    setTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@AgencyAdapter.context,
                                ColorRes.amaranth_deep_purple
                            )
                        )
                    )
                })
            }
        }
    }

}
