/*
 * Drives one change-number reservation for a line and routes the user by its outcome.
 * onViewCreated styles the screen by the line's segment and wires the close and submit actions.
 * submitChangeNumber builds a ReserveNumberRequest from AppState, the grandparent fragment's
 * arguments and the stored connected user, then observes reserveResult. handleState turns each
 * result into a spinner, a success path (analytics event plus navigation) or an error path. The
 * view model's reserve result is cleared after success and after failure, and the static
 * navigationResult is read on every view creation.
 */
package com.eltara.ma.app.ui.myLine

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.ProgressRowBinding
import com.google.gson.GsonBuilder
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.myLine.ReserveNumberRequest
import com.eltara.ma.app.util.AppState
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger
import org.json.JSONObject
import app.session.OfferManager

class FirstChangeNumberFragment : Fragment() {
    private lateinit var binding: ProgressRowBinding
    /**
     * The factory ignores the requested class and returns the change-number view model from the
     * app component.
     */
    private val viewModel: ChangeNumberViewModel by viewModels {
        ViewModelFactory(this)
    }
    private var reserveRequest: ReserveNumberRequest? = null
    /**
     * Captured once when the fragment is built, so a later change of active line does not reach
     * the segment checks; submitChangeNumber uses this only as a fallback.
     */
    private var lineIndex: Int = OfferManager.
                                        getActiveLineIndex()

    companion object{
        // Static, so it outlives any single fragment; "validation" makes the next onViewCreated
        // reset it to empty and jump to the final screen.
        var navigationResult: String? = ""
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, LayoutIds.fragment_first_change_number, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            // Only "prepaid" and "postpaid" change the icon and text; a missing line (null segment
            // compares false) or any other segment keeps the layout's defaults.
            if (OfferManager.getLineAt(lineIndex)?.segment.equals("prepaid")) {
                binding.iconView.setImageResource(DrawableIds.third_panier_icon)
                binding.statusText.text = "app_chn_044".getMessage()

            } else if (OfferManager.getLineAt(lineIndex)?.segment.equals("postpaid")) {
                binding.iconView.setImageResource(DrawableIds.ic_facture)
                binding.statusText.text = "app_w_0426".getMessage()
            }


        if (navigationResult == "validation") {
            navigationResult = ""
            findNavController().navigate(ViewIds.finalChangeNumberFragment)
        }

        binding.closeButton.setOnClickListener {
            ChangeNumberRecapFragment.instance.onAnnulationConfirmed()
        }
        binding.titleText.setOnClickListener {
            submitChangeNumber()
        }
    }

    fun showError(error: UiResult.Failure) {


        binding.progressBar.visibility = View.GONE

        // Progress is hidden and the reserve result cleared before the segment decides how the
        // error is reported.
        viewModel.clearReserve()
        if (OfferManager.getLineAt(lineIndex)?.segment.equals("prepaid")) {

            // An error body that is not JSON leaves the generic code
            var errorcode = "generic_exception"
            try {
                // A null messageServer throws here too and is caught, so it also keeps the generic
                // code.
                val jsonObject = JSONObject(error.detail.messageServer!!)
                errorcode = jsonObject.getString("error")
            } catch (e: Exception) {
            }
            // E.g. a body {"error":"APP_UNCF_BLNC"} matches case-insensitively and opens the
            // second screen; any other code shows the raw server message. Postpaid always shows
            // the popup, and other segments show nothing.
            if (errorcode.equals("app_uncf_blnc", ignoreCase = true)) {
            findNavController().navigate(ViewIds.action_firstChangeNumberFragment_to_secondChangeNumberFragment)}
            else {
                (activity as MainActivity).showErrorPopupConfig(error.detail.messageServer)
            }
        } else if (OfferManager.getLineAt(lineIndex)?.segment.equals("postpaid")) {
            (activity as MainActivity).showErrorPopupConfig(error.detail.messageServer)
        }

    }

    fun submitChangeNumber() {
        val index = AppState.getSelectedIndex()
        // The AppState selection wins; the index captured at construction is used only when no
        // line exists there.
        val line = OfferManager.getLineAt(index) ?: OfferManager.getLineAt(lineIndex)
        // With no line at either index the request carries an empty mdn.
        val dnCount = line?.mdn.orEmpty()
        // Only a leading "212" in the pending number is replaced: "212612212345"
        // becomes "0612212345". A null pending message throws on newMdn. feesToken
        // needs this fragment nested two levels deep, or requireParentFragment throws.
        reserveRequest = ReserveNumberRequest(
            mdn = dnCount,
            mdnNew = AppState.getPendingMessage()?.replaceFirst(Regex("^212"), "0").orEmpty(),
            newMdn =  AppState.getPendingMessage()!!.replaceFirst(Regex("^212"), "0"),
            otpToken = AppState.getCurrentToken().orEmpty(),
            category = AppState.getSelectedAccount().orEmpty(),
            priceHt = AppState.getSelectedNotification().orEmpty(),
            feesHt = AppState.getSelectedBillDate().orEmpty(),
            region = AppState.getSelectedTag().orEmpty(),
            token = AppState.getSelectedPlanTitle().orEmpty(),
            feesToken = requireParentFragment()
                .requireParentFragment().arguments?.getString("feesToken", "").orEmpty()


        )



        // The connected user is stored as JSON; when the key is absent Gson returns null for the
        // null string, so the call goes out with an empty access token.
        viewModel.callReserveNumber(
            request = reserveRequest!!,
            token = GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences().getString("connectedUser", null),
                ClientResponse::class.java
            )?.accessToken.orEmpty()
        )
        // Dropping earlier observers first stops repeated taps from stacking observers that would
        // each handle the same result.
        viewModel.reserveResult.removeObservers(viewLifecycleOwner)
        // Null values are ignored.
        viewModel.reserveResult.observe(viewLifecycleOwner) { it?.let(::handleState) }

    }

    private fun handleState(state: UiResult<*>) {
        when (state) {
            UiResult.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
                Logger.getLogger("vgvfbgfv").log("vnj");
            }
            is UiResult.Success -> navigateToSuccess()
            is UiResult.Failure -> showError(state)
        }
    }


    fun navigateToSuccess() {
        binding.progressBar.visibility = View.GONE


        // LANG is stored as a JSON string; when it is absent the event reports "fr".
        val langueChoisie = GsonBuilder().create().fromJson(PreferencesHolder.getPreferences().getString("LANG", null), String::class.java) ?: "fr"
        val bundle = Bundle().apply {
            putString("langue_choisie", langueChoisie)
            // Visitors get only the mode, language and journey key; otherwise a retry limit of
            // exactly 1 means "Sans compte" and any other value "Client", plus the active line's
            // offer details.
            if (AppState.isVisitor()) {
                putString("connexion_mode", "Visitor")
            } else {
                if (AppState.getRetryLimit() == 1) {
                    putString("connexion_mode", "Sans compte")
                } else {
                    putString("connexion_mode","Client")
                }
                putString("plan_type", OfferManager.getActiveLine()?.planType)
                putString("subscription_type", OfferManager.getActiveLine()?.subscriptionType)
                putString("segment", OfferManager.getActiveLine()?.segment)
                putString("offer_type", OfferManager.getActiveLine()?.offerType)
                putString("offer_name", OfferManager.getActiveLine()?.offerName)
                putString("reccuring_amount", OfferManager.getActiveLine()?.recurringAmount)
                putString("formule", AppState.getSelectedNumberCategory()?.category)
            }
            putString(getString(StringResources.fire_base_cle_parcours), getString(StringResources.P019_M1408))
        }
        AnalyticsTracker.logEvent("M1408_chang_num_succes", bundle)

        findNavController().navigate(ViewIds.action_firstChangeNumberFragment_to_finalChangeNumberFragment)
        // Cleared after navigating so the finished reservation is not handed to a later observer.
        viewModel.clearReserve()

    }

}
