/*
 * Shows the confirmation screen after a plan change. Once the view exists it logs an analytics
 * event built from the offer held statically by RecapChangeForfaitFragment and from the active
 * line's fields, then fills the views. bindData picks the icon from the selected offer's plan
 * type, builds the subtitle from the line's renewal date, shows the total amount from AppState and
 * wires taps to the dashboard, notifications and profile destinations. binding is set in
 * onCreateView, so onViewCreated and bindData rely on that having run first.
 */
package com.eltara.ma.app.ui.changeForfaitHome

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import app.databinding.ListItemBinding2
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager
import app.image.TextUtils
import app.image.loadAvatar

class ChangeForfaitSuccessFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ListItemBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TextUtils.handleBackPress(requireParentFragment())

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_change_forfait_success,
            container,
            false
        )
        loadAvatar(binding.imageProfile, false, requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The line's fields are normalised before logging: offer type is lower-cased, plan type
        // upper-cased, and segment and subscription type are lower-cased and then passed through
        // capitalizeFirst; a null anywhere in a chain passes null for that value.
        val bundle = AnalyticsEvents.buildChangeOfferBundle(
            requireContext(),
            RecapChangeForfaitFragment.selectedOffer?.offerName,
            OfferManager.getActiveLine()?.offerType?.lowercase(),
            OfferManager.getActiveLine()?.planType?.uppercase(),
            OfferManager.getActiveLine()?.segment?.lowercase()
                ?.let { TextUtils.capitalizeFirst(it) },
            OfferManager.getActiveLine()?.subscriptionType?.lowercase()
                ?.let { TextUtils.capitalizeFirst(it) }
        )
        AnalyticsTracker.logEvent("M1507_changement_valid\u00e9", bundle)
        refreshViews()
    }

    private fun refreshViews() {
        bindData()
    }

    @SuppressLint("SetTextI18n")
    fun bindData() {
        // The match ignores case, so "idar" also selects the done icon; a null offer or plan type
        // takes the else branch.
        if (RecapChangeForfaitFragment.selectedOffer?.planType?.equals("IDAR", ignoreCase = true) == true) {
            binding.iconImage.setImageResource(DrawableIds.icon_change_offer_done)
        } else {
            binding.iconImage.setImageResource(DrawableIds.ic_change_forfait_success)
        }
        // The message app_id_283 gets its date placeholder replaced by the renewal date, and the
        // placeholder searched for depends on TextBindings.isFrench; if there is no active line,
        // no renewal date, or getMessage returns null, the subtitle falls back to app_id_450.
        binding.subtitleText.text = (OfferManager.getActiveLine()
            ?.renewalDate
            ?.let { date ->
                "app_id_283".getMessage()?.replace(
                    if (TextBindings.isFrench) "JJ/MM/AAAA" else "...", date
                )
            } ?: "app_id_450".getMessage())
        binding.button.setOnClickListener { goToDashboard() }
        binding.arrowImage.setOnClickListener { goToNotifications() }
        binding.nameText.setOnClickListener { goToDashboardFromCard() }
        // toInt drops the fraction, so an amount of 99.9 is shown as 99.
        binding.valueText.setText("${AppState.getTotalAmount()?.toInt()}")
        binding.labelText.setText("app_id_276".getMessage())
        binding.noteText.setText("${AppState.getTotalAmount()!!.toInt()} ${"app_id_277".getMessage()}")
        binding.cardView.setOnClickListener { goToProfile() }
    }

    private fun goToDashboard() {
        val b = Bundle()
        // The "home" flag is passed to the dashboard destination as a navigation argument.
        b.putBoolean("home", true)
        NavHostFragment.findNavController(this)
            .navigate(ViewIds.dashboardFragment, b)
    }


    private fun goToNotifications() {
        NavHostFragment.findNavController(this).navigate(ViewIds.notificationfragment)
    }

    /**
     * Performs the same navigation as goToDashboard, with the same "home" argument.
     */
    private fun goToDashboardFromCard() {
        val b = Bundle()
        b.putBoolean("home", true)
        NavHostFragment.findNavController(this)
            .navigate(ViewIds.dashboardFragment, b)
    }

    private fun goToProfile() {
        NavHostFragment.findNavController(this)
            .navigate(ViewIds.profileFragment)
    }
}
