/*
 * Shows one agency's details in a bottom sheet that opens fully expanded. The agency is stored in
 * the arguments bundle under "item" and read back on every access of item, so it is restored when
 * the fragment is recreated through the no-arg constructor. onCreateView inflates the layout, then
 * populateViews fills in the name, address, distance, phone, schedule list and chips. It also
 * wires buttons to share a maps link, open a geo URI, dial the first phone number, or dismiss. The
 * distance depends on the last known location held by AgencyMapsFragment.
 */
package com.eltara.ma.app.ui.assistance.agence

import app.ui.adapters.ScheduleAdapter
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.data.models.agence.AgenItemSimplifier
import com.eltara.ma.app.data.models.agence.AgenceResponseItem
import app.databinding.ServiceDetailBinding2
import app.localization.LocalizedMessages
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

class DetailsAgencyBottomSheetFragment() : BottomSheetDialogFragment() {

    /**
     * Deserialized from the arguments on each read; this throws if the arguments are missing, and
     * the cast fails if the stored value is not an AgenceResponseItem.
     */
    val item: AgenceResponseItem
        get() = requireArguments().getSerializable("item") as AgenceResponseItem

    /**
     * Keeps the item in the arguments rather than in a field, so it survives recreation through
     * the no-arg constructor.
     */
    constructor(item: AgenceResponseItem) : this() {
        arguments = bundleOf("item" to item)
    }

    private lateinit var binding: ServiceDetailBinding2

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Forces the expanded state once the dialog is shown, instead of opening at its peek
        // height.
        dialog.setOnShowListener {
            (this.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 as the theme leaves the theme to the getTheme override.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_details_agency_bottom_sheet,
            container,
            false
        )
        // Must run after binding is assigned, because populateViews reads the binding's views.
        populateViews()
        return binding.root
    }

    private fun populateViews() {
        // This local wrapper shadows the property; it supplies location, scheduleList, isOpen,
        // filters and phone, while the name, address and phones come from the raw item.
        val item = AgenItemSimplifier(item)
        binding.apply {
            titleText.text = AgenItemSimplifier(this@DetailsAgencyBottomSheetFragment.item).name
            label2Text.text = AgenItemSimplifier(this@DetailsAgencyBottomSheetFragment.item).address


            chevronIcon.setOnClickListener {
                // Shares, as plain text, a maps directions link built from the agency's latitude
                // and longitude.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "http://maps.google.com/maps?daddr=${item.location.latitude},${item.location.longitude}\n"
                )
                val chooserIntent = Intent.createChooser(shareIntent, "Partager avec ")
                // If no app can handle the chooser, the exception is swallowed and the click does
                // nothing.
                try {
                    startActivity(chooserIntent)
                } catch (ex: ActivityNotFoundException) {

                }
            }

            iconView.setOnClickListener { dismiss() }

            // Shows one schedule row per entry of the wrapper's scheduleList.
            itemList.adapter = ScheduleAdapter(item.scheduleList)

            itemList.layoutManager =
                LinearLayoutManager(requireContext())

            // Opens a geo URI with the agency coordinates in whatever map app handles ACTION_VIEW.
            secondaryButton.setOnClickListener {
                try {
                    val uri =
                        Uri.parse("geo:${item.location.latitude},${item.location.longitude}")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (ex: Exception) {
                    ex.message!!
                }
            }

            primaryButton.setOnClickListener {
                // Dials only the first number; if phones is null or empty, the click returns
                // without doing anything.
                val phone = this@DetailsAgencyBottomSheetFragment.item.phones?.firstOrNull() ?: return@setOnClickListener
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))

            }

            // Only an open agency gets the green chip with the localized app_agc_012 text.
            if (item.isOpen) {
                val chip =
                    Chip(context).apply {
                        text = LocalizedMessages.findMessage("app_agc_012")
                        chipBackgroundColor =
                            this@DetailsAgencyBottomSheetFragment.context?.let {
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        it,
                                        ColorRes.green_chips_transparent
                                    )
                                )
                            }
                        // Drawable alpha runs from 0 to 255, so 40 leaves the chip background at
                        // about 16% opacity.
                        background.alpha = 40
                        textSize = 12f
                        setTextColor(
                            this@DetailsAgencyBottomSheetFragment.context?.let {
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        it,
                                        ColorRes.green_chips
                                    )
                                )
                            }
                        )
                    }
                chipGroup.addView(chip)
            }

            // Adds one purple chip per filter string; a null filters list adds none.
            item.filters?.forEach { text ->
                val chip =
                    Chip(context).apply {
                        this.text = text
                        chipBackgroundColor =
                            this@DetailsAgencyBottomSheetFragment.context?.let {
                                ContextCompat.getColor(
                                    it,
                                    ColorRes.puple_light
                                )
                            }?.let { ColorStateList.valueOf(it) }
                        background.alpha = 40
                        textSize = 12f
                        setTextColor(
                            this@DetailsAgencyBottomSheetFragment.context?.let {
                                ContextCompat.getColor(
                                    it,
                                    ColorRes.amaranth_deep_purple
                                )
                            }?.let { ColorStateList.valueOf(it) }
                        )
                    }
                chipGroup.addView(chip)
            }

            // The distance is shown only once AgencyMapsFragment.getLastKnownLocation() is known;
            // otherwise the text is empty.
            subtitleText.text = if (AgencyMapsFragment.getLastKnownLocation() != null) {
                // distanceTo returns metres, so dividing by 1000 gives kilometres. For example,
                // 2345 m becomes "2.3Km". String.format uses the default locale, so the decimal
                // separator may be a comma.
                val destination =
                    Location("gps").apply {
                        latitude = item.location.latitude
                        longitude = item.location.longitude
                    }
                "${String.format("%.1f", (AgencyMapsFragment.getLastKnownLocation()!!.distanceTo(destination) / 1000))}Km"
            } else {
                ""
            }

            // This shows the wrapper's phone value, while the dial button uses the first entry of
            // the raw item's phones.
            binding.label5Text.text = item.phone
        }
    }
}
