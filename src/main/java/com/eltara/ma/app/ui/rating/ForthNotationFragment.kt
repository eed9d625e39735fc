package com.eltara.ma.app.ui.rating

import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.PreferencesHolder as PreferencesManager
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.util.AppState
import app.databinding.InputFormBinding3
import app.di.getAppComponent
import m1.a_2
import app.session.OfferManager
import validation.EmailValidator

class ForthNotationFragment : Fragment() {
    
    lateinit var binding: InputFormBinding3
    private val viewModel by viewModels<HomeViewModel> { ViewModelFactory(this) }

    class ViewModelFactory(
        private val fragment: ForthNotationFragment
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.getAppComponent().homeViewModel() as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_forth_notation, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prefill only a non-empty stored email that passes the validator. The text watcher is
        // added later, so this setText does not reach it, and the button state has to be set here
        // by hand.
        if(!AppState.getProfileData()?.email.isNullOrEmpty() && EmailValidator.isValidEmail(AppState.getProfileData()?.email ?: "")){
            binding.inputField.setText(AppState.getProfileData()?.email)
            binding.titleText.background = context?.let { a_2.e(it, DrawableIds.gradient_deep_purple_bg) }
            binding.titleText.isEnabled = true
        }
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    binding.titleText.setOnClickListener {
        val bundle = Bundle().apply {
            this.putString(getString(StringResources.fire_base_cle_parcours), getString(StringResources.P017_M1208))
        }
        AnalyticsTracker.trackEvent("M1208_Not_autres_terminer", bundle)
        // A selected line index of -1 means no line is selected, so the selected tab index is used
        // as the line position instead.
        val selectedPosition =
            if (AppState.getSelectedLineIndex() == -1) AppState.getSelectedTabIndex() else OfferManager.getActiveLineIndex()

        // The input is checked again on tap. An invalid address does nothing: no rating is sent
        // and no observer is attached.
        if(EmailValidator.isValidEmail( binding.inputField.text.toString() )){

            AppState.getRatingItem()?.apply {
                email =  binding.inputField.text.toString()
            }
            // Nothing is sent when there is no rating item. A missing stored user, access token or
            // segmentation token is sent as an empty string.
            AppState.getRatingItem()?.let {
                viewModel.rateByEmail(
                    GsonBuilder().create().fromJson(
                        PreferencesManager.getPreferences().getString("connectedUser", null),
                        ClientResponse::class.java
                    )?.accessToken ?: "",
                    OfferManager.getLine(selectedPosition)?.mdnSegmentationToken
                        ?: "", it
                )
            }
            // Bound to viewLifecycleOwner, so updates stop once this fragment's view is destroyed.
            viewModel.statusData.observe ( viewLifecycleOwner ) { uiState ->

                when(uiState) {
                    is UiResult.Success -> {
                        binding.firstProgress.visibility = View.GONE
                        // Navigation happens only on Success. On Failure the progress is hidden
                        // and the user stays on this screen.
                        findNavController().navigate(
                            ForthNotationFragmentDirections.actionForthNotationFragmentToForthRatingFragment()
                        )

                    }
                    is UiResult.Failure -> {
                        binding.firstProgress.visibility = View.GONE
                    }
                    UiResult.Loading -> {
                        binding.firstProgress.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    // Keeps the submit button's enabled state and background in step with email validity on every
    // edit.
    binding.inputField.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (EmailValidator.isValidEmail(editable.toString())) {
                        binding.titleText.background = context?.let { a_2.e(it, DrawableIds.gradient_deep_purple_bg) }
                        binding.titleText.isEnabled = true
                } else {
                    binding.titleText.background =
                        context?.let { a_2.e(it, DrawableIds.transparent_gradient_deep_purple_bg) }
                    binding.titleText.isEnabled = false
                }
            }

            override fun beforeTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            // Any edit clears the error, hint text and icon from the last attempt.
            override fun onTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {
                binding.inputWrapper.error = ""
                binding.inputWrapper.isErrorEnabled = false
                
                binding.hintText.text = ""
                binding.firstIcon.visibility = View.GONE

            }
        })
    }
}
