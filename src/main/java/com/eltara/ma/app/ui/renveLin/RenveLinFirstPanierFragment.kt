/*
 * Lists the cached bills and lets the user claim a loyalty gift, either plainly or, after pressing
 * buttonLine, together with the text typed into serviceSearchBar. Both submit paths read the
 * stored connectedUser JSON for an access token, build a RequestTakeLoyalty from AppState values
 * and pass it to the view model's takeLoyalty. observeViewModel handles the resulting UiResult: on
 * success it drops cached campaign and profile preferences, stores the taken date and navigates
 * on, and on failure it shows an error popup.
 */
package com.eltara.ma.app.ui.renveLin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.renveLin.RequestTakeLoyalty
import com.eltara.ma.app.data.models.renveLin.ResponseTakeLoyalty
import com.eltara.ma.app.util.AppState

import app.analytics.AnalyticsLogger
import app.databinding.SearchListBinding
import app.di.getAppComponent
import app.localization.LocalizedMessages
import app.session.OfferManager

import java.text.SimpleDateFormat
import java.util.Locale

class RenveLinFirstPanierFragment : Fragment() {

    lateinit var binding: SearchListBinding
    lateinit var panierRenveLinAdapter: LoyaltyGiftAdapter

    /**
     * The factory ignores modelClass and always returns the app component's instance; viewModels
     * keeps one per fragment, so create runs only once for that scope.
     */
    private val viewModel: LoyaltyProfileViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getAppComponent().loyaltyProfileViewModel() as T
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_first_club_inwi,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // AppState.cachedBills must be set before this view is created, otherwise the !! throws
        // NullPointerException.
        panierRenveLinAdapter = LoyaltyGiftAdapter(context, AppState.cachedBills!!)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = panierRenveLinAdapter
        }

        // Give the list priority over its scrolling parent
        binding.recyclerView.setOnTouchListener { v, event ->
            // Keep the parent from intercepting the touch events
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Handle the scroll ourselves
            v.onTouchEvent(event)
            // Returning true reports every event as consumed, after the list has already handled
            // it through onTouchEvent.
            true
        }

        // Only the exact string "Classic" hides the offering button and selects heading
        // app_ci_071; any other value, null included, shows the button with heading app_ci_041.
        if (AppState.selectedBundle == "Classic") {
            binding.buttonLine.visibility = View.GONE
        } else {
            binding.buttonLine.visibility = View.VISIBLE
        }

        if (AppState.selectedBundle == "Classic") {
            binding.sectionHeadingHolder.text = LocalizedMessages.findMessage("app_ci_071")
        } else {
            binding.sectionHeadingHolder.text = LocalizedMessages.findMessage("app_ci_041")
        }

        observeViewModel()


        binding.submitButton.setOnClickListener {

            // If connectedUser is absent, Gson's fromJson on a null string returns null, so
            // authToken becomes an empty string and the request is still sent.
            val authHeader = PreferencesHolder.preferences.getString("connectedUser", null)
            val dataUser: ClientResponse? = GsonBuilder().create()
                .fromJson(authHeader, ClientResponse::class.java)
            val authToken = dataUser?.accessToken ?: ""

            // Only the first cached bill's id is sent; a null or empty list sends an empty string.
            // The fourth argument is null here, while the offering path passes the search field
            // text.
            viewModel.takeLoyalty(
                RequestTakeLoyalty(
                    AppState.selectedProfileName,
                    if (!AppState.cachedBills.isNullOrEmpty()) AppState.cachedBills!![0].id.toString() else "",
                    AppState.selectedOfferName,
                    null
                ), authToken
            )
            // Logged straight after the request is dispatched, before any result arrives.
            AnalyticsLogger.logGiftEvent(
                eventName = "M1007_Club_valider_cadeau",
                context = requireContext(),
                send = true,
                type = AppState.selectedCurrency ?: ""
            )
        }

        // Dismisses the bottom sheet held by the gifts fragment's static instance.
        binding.closeButton.setOnClickListener {
            // Close the gifts bottom sheet
            RenveLinGiftsFragment.instance.bottomSheet.dismiss()

        }

        binding.buttonLine.setOnClickListener {
            AnalyticsLogger.logGiftEvent(
                eventName = "M1008_Club_init_offrir_cadeau",
                context = requireContext(),
                send = true,
                type = AppState.selectedCurrency ?: ""
            )

            // Pressing buttonLine switches to offering mode: the input area appears, the button
            // hides itself, and the label, heading and submit text change.
            binding.constraintLayout13.visibility = View.VISIBLE

            binding.buttonLine.visibility = View.GONE

            binding.labelText.text = LocalizedMessages.findMessage("app_ci_044")
            binding.sectionHeadingHolder.text = LocalizedMessages.findMessage("app_ci_045")
            binding.submitButton.text = LocalizedMessages.findMessage("app_ci_048")

            // The submit button now also sends the text of the input field
            binding.submitButton.setOnClickListener {
                AnalyticsLogger.logGiftEvent(
                    eventName = "M1009_Club_valid_offrir_cadeau",
                    context = requireContext(),
                    send = true,
                    type = AppState.selectedCurrency ?: ""
                )
                val authHeader = PreferencesHolder.preferences.getString("connectedUser", null)
                val dataUser: ClientResponse? = GsonBuilder().create()
                    .fromJson(authHeader, ClientResponse::class.java)
                val authToken = dataUser?.accessToken ?: ""

                viewModel.takeLoyalty(
                    RequestTakeLoyalty(
                        AppState.selectedProfileName,
                        if (!AppState.cachedBills.isNullOrEmpty()) AppState.cachedBills!![0].id.toString() else "",
                        AppState.selectedOfferName,
                        binding.serviceSearchBar.text.toString()
                    ), authToken
                )

            }

        }

        // The input area starts hidden, so the screen opens in plain claim mode.
        binding.constraintLayout13.visibility = View.GONE
    }

    fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; both terminal
        // branches call clearTakeLoyalty once handled.
        viewModel.takeLoyalty.observe(viewLifecycleOwner) { res ->
            when (res) {
                is UiResult.Loading -> binding.contentLayout.visibility = View.VISIBLE
                is UiResult.Success<*> -> {
                    // Keys are suffixed with the active line's mdn; if getActiveLine returns null,
                    // string concatenation appends the text "null".
                    PreferencesHolder.remove("nextCampaignResult" + OfferManager.getActiveLine()?.mdn)
                    PreferencesHolder.remove("nextCampaignLastCall" + OfferManager.getActiveLine()?.mdn)
                    PreferencesHolder.remove("loyaltyProfileResponse")

                    binding.contentLayout.visibility = View.GONE
                    // Only the leading year-month-day part of takedAt is read;
                    // SimpleDateFormat.parse ignores any trailing text such as a time.
                    AppState.lastSyncDate = SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.ENGLISH
                    ).parse((res.data as ResponseTakeLoyalty).takedAt)

                    // Navigation happens before the result is cleared in the view model.
                    findNavController().navigate(ViewIds.action_firstRenveLinFragment_to_finalRenveLinFragment)
                    viewModel.clearTakeLoyalty()

                }

                is UiResult.Failure -> {
                    // Hides the loading view and shows the server message through MainActivity;
                    // the cast assumes this fragment is hosted by MainActivity.
                    binding.contentLayout.visibility = View.GONE
                    // Pop up error
                    viewModel.clearTakeLoyalty()
                    (activity as MainActivity).showErrorPopupConfig(res.detail.messageServer)
                }

                else -> {}
            }
        }
    }
}
