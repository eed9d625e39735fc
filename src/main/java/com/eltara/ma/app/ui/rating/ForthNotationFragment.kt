/*
 * Lets the user enter an email address for a rating, submits it through the shared home view model
 * and moves on to the next rating screen once the request succeeds. When the view is created, a
 * valid profile email is filled in and the submit view is enabled. A text watcher then enables or
 * disables that view as the typed text passes or fails the email validator. A click logs an
 * analytics event, stores the email on the rating item held in AppState and calls rateByEmail. The
 * progress bar and navigation then follow the view model's statusData.
 */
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
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.util.AppState
import app.databinding.InputFormBinding3
import app.di.getAppComponent
import androidx.core.content.ContextCompat
import app.session.OfferManager
import validation.EmailValidator

class ForthNotationFragment : Fragment() {
    
    lateinit var binding: InputFormBinding3
    /**
     * The view model comes from the factory below, which returns the app component's HomeViewModel
     * instead of building one through a default constructor.
     */
    private val viewModel by viewModels<HomeViewModel> { ViewModelFactory(this) }

    class ViewModelFactory(
        private val fragment: ForthNotationFragment
    ) : ViewModelProvider.Factory {

        /**
         * The cast to T is unchecked, so it only holds for HomeViewModel, which is the only class
         * this fragment requests.
         */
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
        // binding is lateinit and is set only here, so touching it before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_forth_notation, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The prefill runs only when the profile email is non-null, non-empty and valid; otherwise
        // the field starts empty and the submit view keeps its layout defaults.
        if(!AppState.getProfileData()?.email.isNullOrEmpty() && EmailValidator.isValidEmail(AppState.getProfileData()?.email ?: "")){
            binding.fieldMSISDN.setText(AppState.getProfileData()?.email)
            binding.contentText.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }
            binding.contentText.isEnabled = true
        }
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    binding.contentText.setOnClickListener {
        val bundle = Bundle().apply {
            this.putString(getString(StringResources.fire_base_cle_parcours), getString(StringResources.P017_M1208))
        }
        AnalyticsTracker.trackEvent("M1208_Not_autres_terminer", bundle)
        // A selected line index of -1 falls back to the selected tab index; for example, line -1
        // with tab 2 gives position 2, and any other line index uses OfferManager's active line.
        val selectedPosition =
            if (AppState.getSelectedLineIndex() == -1) AppState.getSelectedTabIndex() else OfferManager.getActiveLineIndex()

        // An invalid email still fires the analytics event above, but then nothing is sent.
        if(EmailValidator.isValidEmail( binding.fieldMSISDN.text.toString() )){

            // The email is written onto the rating item first, so the item passed to rateByEmail
            // below carries the typed address.
            AppState.getRatingItem()?.apply {
                setEmail(binding.fieldMSISDN.text.toString())
            }
            AppState.getRatingItem()?.let {
                // The access token is parsed from the "connectedUser" JSON preference, and the
                // segmentation token comes from the line at selectedPosition; a missing value for
                // either is sent as an empty string.
                viewModel.rateByEmail(
                    GsonBuilder().create().fromJson(
                        PreferencesHolder.getPreferences().getString("connectedUser", null),
                        ClientResponse::class.java
                    )?.accessToken ?: "",
                    OfferManager.getLineAt(selectedPosition)?.mdnSegmentationToken
                        ?: "", it
                )
            }
            // Old observers are removed first, so repeated clicks don't stack observers that would
            // each react, and each navigate, on the same result.
            viewModel.statusData.removeObservers(viewLifecycleOwner)
            viewModel.statusData.observe ( viewLifecycleOwner ) { uiState ->

                when(uiState) {
                    is UiResult.Success<*> -> {
                        // On success the spinner is hidden and the user is sent to the second
                        // notation screen.
                        binding.graphProgressBar1.visibility = View.GONE
                        findNavController().navigate(
                            ForthNotationFragmentDirections.toSecondNotationFragment()
                        )

                    }
                    is UiResult.Failure -> {
                        // On failure the spinner is only hidden, and the user stays here and can
                        // tap again.
                        binding.graphProgressBar1.visibility = View.GONE
                    }
                    UiResult.Loading -> {
                        binding.graphProgressBar1.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    // Re-checks the email on every edit, so the submit view's background and enabled state always
    // match the current text.
    binding.fieldMSISDN.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (EmailValidator.isValidEmail(editable.toString())) {
                        binding.contentText.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }
                        binding.contentText.isEnabled = true
                } else {
                    binding.contentText.background =
                        context?.let { ContextCompat.getDrawable(it, DrawableIds.transparent_gradient_deep_purple_bg) }
                    binding.contentText.isEnabled = false
                }
            }

            override fun beforeTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Any keystroke clears graphHolder2's error, empties priceText and hides
                // graphImage1.
                binding.graphHolder2.error = ""
                binding.graphHolder2.isErrorEnabled = false
                
                binding.priceText.text = ""
                binding.graphImage1.visibility = View.GONE

            }
        })
    }
}
