/*
 * Shows a frameless bottom sheet built from the email_bottom_sheet layout through data binding,
 * with its click handlers kept in the companion object and given the fragment as an argument.
 * onCreateView must set the binding before the listeners are attached. The "later" tap keeps a
 * running count in preferences as JSON under NBR_LATER. The contact tap logs an analytics event
 * and hands a prefilled email draft to whatever app accepts mailto links.
 */
package com.eltara.ma.app.ui.rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.databinding.ToolbarRowBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.PreferencesHolder
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker

/**
 * Every tap calls dismiss. The header also bumps the stored later count, and the subtitle also
 * logs an event and opens an email draft.
 */
class EmailBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Used as the dialog theme, because the onCreate style call below passes 0 and so leaves the
     * theme to this override.
     */
    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ToolbarRowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast requires the layout's generated binding to be a ToolbarRowBinding, or inflation
        // fails with ClassCastException.
        binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater, LayoutIds.email_bottom_sheet,
                container, false
            ) as ToolbarRowBinding
        // Runs after the binding is assigned, since the listeners are attached to its views.
        setupClickListeners()

        return binding.root
    }

    private fun setupClickListeners() {
        // Runs every time a view is created, because listener setup happens in onCreateView.
        MainActivity.activityInstance.stopHandler()
        binding.headerContainer.setOnClickListener { onLaterClicked(this, it) }
        binding.backButton.setOnClickListener { onCloseClicked(this, it) }
        binding.subtitleText.setOnClickListener { onContactClicked(this, it) }
    }

    companion object {
        private fun onLaterClicked(fragment: EmailBottomSheetFragment, it: android.view.View) {
            // Preferance saving for NBR_LATER
            val localPref = PreferencesHolder.getPreferences()
            // Null when the count has never been saved.
            val jsonNbr: String? = localPref.getString("NBR_LATER", null)
            // Parsed as a boxed Integer so a missing key gives null rather than failing; counting
            // then starts from 0, so 1 is saved. A stored 2 is saved back as 3.
            var userNbrLater = GsonBuilder().create().fromJson(
                jsonNbr,
                Int::class.javaObjectType
            )
            userNbrLater = (userNbrLater ?: 0).plus(1)
            PreferencesHolder.saveObject(userNbrLater, "NBR_LATER")
            // Dismisses only after the new count is saved.
            fragment.dismiss()
        }

        private fun onCloseClicked(fragment: EmailBottomSheetFragment, it: android.view.View) {
            fragment.dismiss()
        }

        private fun onContactClicked(fragment: EmailBottomSheetFragment, it: android.view.View) {
            fragment.dismiss()
            // Logged after dismiss, so fragment.context can be read after the sheet has started
            // closing.
            val bundle_m1203_1 = AnalyticsBundles.createBundle(
                fragment.context,
                StringResources.P017_M1204
            )
            AnalyticsTracker.logEvent("M1203_Not_Dislike_envoyeznous", bundle_m1203_1)
            // ACTION_SENDTO with a mailto URI offers only apps that handle email addresses.
            val emailIntent =
                Intent(
                    Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "assistance@helpdesk.example", null
                    )
                )
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Acme : Contact"
            )
            // Without this catch, a device with no such app would crash on the tap.
            try {
                fragment.requireContext().startActivity(emailIntent)
            } catch (e: ActivityNotFoundException) {
                // No email app is installed; nothing to open.
            }
        }
    }

}
