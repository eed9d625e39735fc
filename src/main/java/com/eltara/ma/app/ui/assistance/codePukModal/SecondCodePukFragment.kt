/*
 * A tap on the title sends the typed password for a check, and two LiveData observers chain what
 * follows. A successful check passes its token to the PUK request, and a received PUK is stored in
 * AppState.selectedDeviceName before moving to the third step, which reads it from there. Both
 * view models come from the app component through the small factory at the end.
 */
package com.eltara.ma.app.ui.assistance.codePukModal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.BiometricLoginBinding
import app.di.getAppComponent
import app.localization.LocalizedMessages
import app.session.OfferManager
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.assistance.sav.CheckPasswordRequest
import com.eltara.ma.app.data.models.myLine.PukResponse
import com.eltara.ma.app.ui.assistance.sav.SAVViewModel
import com.eltara.ma.app.ui.myLine.MyLineViewModel
import com.eltara.ma.app.util.AppState

/** Second step of the PUK code flow: the account's password is checked, and its token fetches the line's PUK for the third step. */
class SecondCodePukFragment : Fragment() {
    lateinit var binding: BiometricLoginBinding
    /**
     * viewModels keeps each model in this fragment's store, so the factory is called only when no
     * instance is held yet and later lookups reuse it.
     */
    private val savViewModel: SAVViewModel by viewModels { Factory(this) { it.getSavViewModel() } }
    private val myLineViewModel: MyLineViewModel by viewModels { Factory(this) { it.getMyLineViewModel() } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_second_code_puk, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.titleText.setOnClickListener {
            val password = binding.inputField.text.toString()
            // An empty field sends nothing and shows no message.
            if (password.isNotEmpty()) savViewModel.callCheckPassword(
                PreferencesHolder.accessToken, OfferManager.getCurrentSegmentationToken(), CheckPasswordRequest("GET_PUK", password)
            )
        }
        savViewModel.checkPasswordLiveData.observe(viewLifecycleOwner) { state ->
            binding.formLayout.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE
            when (state) {
                is UiResult.Success -> {
                    savViewModel.clearCheckPassword()
                    // A null token is sent as an empty string instead of skipping the PUK call.
                    myLineViewModel.callGetPuk(OfferManager.getCurrentMdn(), state.data.token ?: "")
                }
                is UiResult.Failure -> {
                    savViewModel.clearCheckPassword()
                    showError(state.detail.messageServer)
                }
                else -> {}
            }
        }
        // A failure shows the message but leaves the result in place, unlike a success, which is
        // cleared.
        myLineViewModel.pukLive.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Success<*> -> {
                    // Cleared once handled, so the kept result does not open the third step again
                    // when this view comes back.
                    myLineViewModel.clearPuk()
                    // The cast assumes the success data is a PukResponse; the PUK reaches the
                    // third step through shared AppState, not navigation arguments.
                    AppState.selectedDeviceName = (state.data as PukResponse).puk
                    findNavController().navigate(ViewIds.action_secondCodePukFragment_to_thirdCodePukFragment)
                }
                is UiResult.Failure -> showError(state.detail.messageServer)
                else -> {}
            }
        }
    }

    private fun showError(message: String?) {
        // Nothing in this class hides the error text again, so a shown message stays until another
        // replaces it.
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = LocalizedMessages.lookupErrorMessage(message ?: "")
    }

    /**
     * Builds whichever view model its lambda picks from the app component; the unchecked cast
     * holds because each use asks for the type its lambda returns.
     */
    private class Factory(private val fragment: Fragment, private val make: (app.di.AppComponent) -> ViewModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = make(getAppComponent(fragment)) as T
    }
}
