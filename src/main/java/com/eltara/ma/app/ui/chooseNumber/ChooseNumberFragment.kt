/*
 * Lets the user choose where an OTP code is sent and requests it through ChooseNumberViewModel.
 * The stored "contact" JSON fills two labels, and tapping the contact option switches the view
 * model's channel flag and writes to AppState. The send button logs an analytics event and calls
 * sendOtp only when a phone number is known. observeState reacts to the view model's LiveData by
 * showing progress, going to the OTP entry screen or showing an error popup, and then clears a
 * failure so it is not replayed.
 */
package com.eltara.ma.app.ui.chooseNumber

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.contact.UserContact
import com.eltara.ma.app.util.AppState
import analytics.AnalyticsTracker
import app.databinding.ProgressDetailBinding
import app.di.getAppComponent
import app.image.handleBackPress
import app.image.hide
import org.json.JSONObject

class ChooseNumberFragment : Fragment() {

    private lateinit var binding: ProgressDetailBinding

    /**
     * The factory ignores modelClass and always returns the component's ChooseNumberViewModel cast
     * to T, so it only fits this one viewModels request.
     */
    private val viewModel: ChooseNumberViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return this@ChooseNumberFragment.getAppComponent().chooseNumberViewModel() as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException when this fragment is not hosted
        // inside another fragment.
        requireParentFragment().handleBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before initViews and observeState, since both read it.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_choose_number, container, false)
        initViews()
        observeState()
        return binding.root
    }

    private fun initViews() {
        // If no "contact" is stored, getString returns null, Gson returns null for null input, and
        // the safe call below yields null.
        val userContact = PreferencesHolder.getPreferences().getString(
            "contact", null
        )
        val userContactObject =
            GsonBuilder().create().fromJson(userContact, UserContact::class.java)
        // Prefixed with a left-to-right mark
        binding.fourthText.text = "\u200e" + userContactObject?.username

        // Reads the same stored contact again, this time for its usernameContact field.
        val userContactObject_Contact =
            GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences().getString("contact", null),
                UserContact::class.java
            )
        binding.unitText.text = "\u200e" + userContactObject_Contact?.usernameContact
        binding.routerContainer.hide()

        binding.contentLayout.setOnClickListener {
            // Selecting this option makes later OTP requests use receivedChannel "contact" instead
            // of the default "mdn".
            viewModel.setIsMdn(false)
            PreferencesHolder.getPreferences()
                .getString("contact", null)
                .let {
                    val userContact = GsonBuilder().create().fromJson(it, UserContact::class.java)
                    // The contact's usernameContact is copied into AppState.selectedLanguageKey; a
                    // missing contact stores null.
                    AppState.selectedLanguageKey = userContact?.usernameContact
                }

            // Both backgrounds are restyled to show the selection; if the fragment has no context,
            // each background is set to null.
            binding.contentLayout.background =
                context?.let { ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle_with_border) }
            binding.secondText.background =
                context?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }
        }

        binding.secondText.setOnClickListener {
            // The event is logged on every tap, even when no request is sent below; its one
            // parameter takes both key and value from string resources.
            AnalyticsTracker.trackEventWithParams(
                "M007_CC_choix_num_recevoir_code",
                Bundle().apply {
                    putString(
                        getString(
                            StringResources.fire_base_cle_parcours
                        ), getString(
                            StringResources.P001_M007
                        )
                    )
                })
            // A null or empty number sends nothing, so the tap only logs the event and the state
            // does not change.
            if ((viewModel.getPhoneNumber() ?: "").isNotEmpty()) {
                viewModel.sendOtp()
            }
        }

        // Underlined text
        binding.labelText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.labelText.setOnClickListener {
            findNavController().navigate(ViewIds.enterCinNumberFragment)
        }

        binding.iconImage.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun observeState() {
        // Observing with viewLifecycleOwner removes the observer with the view, and a recreated
        // view gets the last state again.
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            binding.progres.isVisible = state is UiResult.Loading
            when (state) {
                is UiResult.Success<*> -> {
                    // The number is saved under "CONTACT_NUMBER" before leaving this screen.
                    PreferencesHolder.saveObject(
                        viewModel.getPhoneNumber(),
                        "CONTACT_NUMBER"
                    )
                    // Popping this fragment inclusively first means going back from the OTP screen
                    // skips this screen.
                    findNavController()
                        .popBackStack(ViewIds.chooseNumberFragment, true)
                    findNavController()
                        .navigate(ViewIds.enter_otp_mobile_client_fragment)
                }

                is UiResult.Failure -> {
                    // The server message is parsed as JSON; if it holds "blocPeriod", that value
                    // is passed to the OTP screen. Non-JSON text or a missing key throws, and the
                    // catch shows the message in a popup instead.
                    try {
                        val rawResponse = state.detail.messageServer
                        val blocPeriod = JSONObject(rawResponse).getString("blocPeriod")
                        findNavController().navigate(
                            ViewIds.enter_otp_mobile_client_fragment,
                            bundleOf(
                                "blocPeriod" to blocPeriod
                            )
                        )

                    } catch (e: Exception) {
                        // The cast requires the host activity to be MainActivity.
                        state.detail.messageServer
                        (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                    }
                    // Clearing the state stops a recreated view from receiving this failure again.
                    viewModel.resetState()
                }

                else -> Unit
            }
        }
    }
}
