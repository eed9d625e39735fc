/*
 * Shows a confirmation sheet for an offer change. Its checkbox text states the fees and an
 * effective date, and the confirm view is styled and enabled only while the box is ticked.
 * setupContent runs from onCreateView: it reads the active line's billing cycle and
 * navArgs.totalFees, picks one of two localized messages, fills in its placeholders and binds the
 * listeners. Confirming pops the sheet and then calls navArgs.handler.onValidateChangeOffer, while
 * back only pops, and the dismissable flag lets onCancel navigate up only when neither button
 * already has.
 */
package com.eltara.ma.app.ui.changeForfaitHome.cameleon.bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import app.databinding.CheckableItemBinding
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager
import androidx.core.content.ContextCompat
import logging.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ValidationBottomSheetFragment: BottomSheetDialogFragment() {

    private val navArgs: ValidationBottomSheetArgs by navArgs()
    private lateinit var binding: CheckableItemBinding
    private var dismissable = true

    fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View){
        dismissable = false
        findNavController().navigateUp()
    }

    fun onConfirmClicked(@Suppress("UNUSED_PARAMETER") view: View){
        dismissable = false
        findNavController().navigateUp()
        navArgs.handler.onValidateChangeOffer()
    }

    /**
     * Unticking disables detailView, so its confirm listener cannot fire until the terms are
     * accepted again.
     */
    fun onTermsCheckedChanged(@Suppress("UNUSED_PARAMETER") buttonView: CompoundButton, isChecked: Boolean){
        if(isChecked){
            binding.detailView.setBackgroundResource(DrawableIds.gradient_deep_purple_bg)
            binding.detailView.isEnabled = true
            binding.checkBox.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.imperial))
        } else {
            binding.detailView.setBackgroundResource(DrawableIds.transparent_gradient_deep_purple_bg)
            binding.detailView.isEnabled = false
            binding.checkBox.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.old_silver))
        }
    }

    private fun setupContent() {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        var date: Date = Date()
        // If the billing cycle is null or does not fit the pattern, the error is logged and date
        // stays at the current time.
        try { date = sdf.parse(OfferManager.getActiveLine()?.billingCycle) }
        catch (e: Exception) { Logger.entry("cameleon".uppercase(Locale.ROOT)).log("Billing date format error") }
        // Fees are normalized first so Arabic-Indic digits parse. For example "١٥" becomes "15",
        // which is above 0.0 and selects app_cam_010, while "0" selects app_cam_014.
        var msg: String? = if(this.navArgs.totalFees.convertArabicDigits().toDouble() > 0.0) "app_cam_010".getMessage()
            else "app_cam_014".getMessage()
        // A message missing from the localization leaves the checkbox text empty.
        if(null == msg) msg = ""
        // The shown date is the later of now and the billing date, so a billing cycle already in
        // the past shows today's date; every "X" in the message is replaced by the raw fee string.
        binding.checkBox.text = msg
            .replace("JJ/MM/AAAA", SimpleDateFormat("dd/MM/yyyy",Locale.ROOT).format(if (Date().after(date)) Date() else date))
            .replace("X", this.navArgs.totalFees)
        //bind click listeners
        binding.iconView.setOnClickListener { onBackClicked(it) }
        binding.detailView.setOnClickListener { onConfirmClicked(it) }
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked -> onTermsCheckedChanged(buttonView, isChecked) }
    }

    private fun String.convertArabicDigits(): String{
        // Pairs U+0660..U+0669 with '0'..'9' by position; any other character passes through
        // unchanged.
        val arabicDigits = '\u0660'..'\u0669'
        val mien = arabicDigits zip ('0'..'9').toList()
        val digitMap = mien.toMap()
        return map { c -> digitMap[c] ?: c }.joinToString("")
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The back and confirm buttons have already navigated up, so only a plain cancel navigates
        // up here.
        if(dismissable) findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.validation_change_forfait_bottom_sheet, container, false) as CheckableItemBinding
        setupContent()
        return binding.root
    }
}
