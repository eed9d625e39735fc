/*
 * Shows the identity data read by OCR (passed in through the navigation arguments) and lets the
 * user either go back to correct it or confirm it. Confirming notifies the handler, reads the
 * stored connected-user session for an access token and asks the view model to verify the OCR
 * token. The fragment observes the verification LiveData: success pops back past the identity
 * choice screen and hands the returned token to the handler, while failure opens the not-verified
 * screen with an error code. Each handled result is then cleared from the view model.
 */
package com.eltara.ma.app.common.design.basefragments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.callbacks.superRecapConfirmClick
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.assistance.sav.VerifyOcrResponse
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.myLine.VerifyOcrRequest
import com.eltara.ma.app.ui.identification.IdentificationViewModel
import androidx.core.content.ContextCompat
import app.databinding.IdentityRecapBinding
import app.image.applyInsetsMargins
import app.image.handleBackPress
import app.image.optJsonValue
import app.di.getAppComponent
import app.session.OfferManager

class EltaRaIdentityRecapFragment : Fragment() {
    private lateinit var binding: IdentityRecapBinding
    private val navArgs by navArgs<IdentityRecapFragmentArgs>()
    private val viewModel: IdentificationViewModel by viewModels { ViewModelFactory(this) }

    /**
     * Ignores modelClass and always returns the app component's IdentificationViewModel cast to T,
     * so it only works when that type is the one requested.
     */
    class ViewModelFactory(private val fragment: EltaRaIdentityRecapFragment) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val appComponent = getAppComponent(fragment)
            val identificationViewModel = appComponent.identificationViewModel()
            @Suppress("UNCHECKED_CAST")
            return identificationViewModel as T
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IdentityRecapBinding.inflate(inflater)
        // Throws IllegalStateException unless this fragment is nested inside a parent fragment,
        // because back-press handling is registered on that parent.
        val fragment = requireParentFragment()
        fragment.handleBackPress()

        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetsMargins()
        binding.header.setWording(navArgs.title)
        binding.header.setOnBackClickListener { updateIdentity() }
        // A missing identity or a missing name becomes empty text; the first name goes into the
        // view bound as email and the last name into phone.
        val identityData = navArgs.ocrResponse.identity
        val firstName = identityData?.firstName ?: ""
        binding.email.setText(firstName)
        val lastName = identityData?.lastName ?: ""
        binding.phone.setText(lastName)
        // Only the exact type "passport" shows passportNumber; any other type shows cinId, and a
        // null value shows as empty text.
        val cnie = if (navArgs.type == "passport") {
            navArgs.ocrResponse.identity?.passportNumber
        } else {
            navArgs.ocrResponse.identity?.cinId
        }
        binding.cin.setText(cnie ?: "")
        // Legacy mode hides the frame icon and start-aligns the code texts with their own colours,
        // while the default layout centres them.
        binding.frameIcon.isVisible = !navArgs.legacyMode
        if (navArgs.legacyMode) {
            binding.run {
                codeDescText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                code.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                codeDescText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.imperial))
                code.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.old_silver))
            }
        } else {
            binding.run {
                codeDescText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                code.textAlignment = View.TEXT_ALIGNMENT_CENTER
                codeDescText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.fandango))
                code.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.my_line_button_color))
            }
        }
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        viewModel.verifyOcrLive.observe(viewLifecycleOwner) { onVerifyStateChanged(it) }
        binding.updateButton.setOnClickListener { updateIdentity() }
        binding.validateButton.setOnClickListener {
            // The handler is told about the confirmation before verification starts, whatever its
            // outcome.
            navArgs.handler.superRecapConfirmClick(navArgs.type)
            // The stored session of the connected user provides the access token for verification
            val sharedPreferences: SharedPreferences = PreferencesHolder.getPreferences()
            // With no stored "connectedUser", Gson returns null for a null string, so the access
            // token falls back to "".
            val identity = sharedPreferences.getString("connectedUser", null)
            val gson: Gson = GsonBuilder().create()
            val clientResponse: ClientResponse? =
                gson.fromJson(identity, ClientResponse::class.java)
            // An empty token or segmentation token is still sent; the OCR token travels in the
            // request with a "Bearer " prefix.
            viewModel.callVerifyOcrScan(
                clientResponse?.accessToken ?: "", OfferManager.getActiveLine()?.mdnSegmentationToken ?: "", VerifyOcrRequest(
                    "Bearer ${navArgs.ocrResponse.ocrToken}"
                )
            )
        }
    }

    /**
     * Used by both the header back button and the update button to return to the previous screen
     * so the data can be re-entered.
     */
    private fun updateIdentity() {
        val navController2 = findNavController()
        navController2.navigateUp()
    }

    /**
     * Any value other than Failure or Success only updates the progress bar, which shows only for
     * Loading.
     */
    private fun onVerifyStateChanged(uiResult: Any?) {
        binding.run {
            progress.isVisible = uiResult is UiResult.Loading
        }
        when (uiResult) {
            is UiResult.Failure -> {
                // The error code comes from the server message's "error" field, with
                // "generic_exception" as the fallback.
                navigateToError(
                    optJsonValue(
                        uiResult.detail.messageServer,
                        "error",
                        "generic_exception"
                    )
                )
                // Clearing the state keeps LiveData from re-delivering this result when the view
                // is observed again, which would repeat the navigation.
                viewModel.clearVerifyOcrState()
            }
            is UiResult.Success<*> -> {
                // Removes the choice screen and everything above it, including this recap, before
                // passing the token on.
                findNavController().popBackStack(ViewIds.eltaRaIdentityChoiceFragment, true)
                val response = (uiResult.data as VerifyOcrResponse).token
                // A success without a token is treated as a generic error.
                if (response != null) {
                    navArgs.handler
                        .onIdentitySuccess(response, navArgs.actionCode, navArgs.type, viewLifecycleOwner)
                } else {
                    navigateToError("generic_exception")
                }
                viewModel.clearVerifyOcrState()
            }
        }
    }

    /**
     * Forwards the handler, title and legacy mode so the error screen keeps the same context as
     * this recap.
     */
    private fun navigateToError(errorCode: String) {
        val controller = findNavController()
        controller.navigate(
            IdentityRecapFragmentDirections.actionToNotVerified(
                navArgs.handler,
                navArgs.title,
                errorCode,
                navArgs.legacyMode
            )
        )
    }
}
