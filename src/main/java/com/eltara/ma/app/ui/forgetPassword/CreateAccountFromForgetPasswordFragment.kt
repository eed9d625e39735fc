/*
 * Shows a frameless bottom sheet with four tap targets: three close it and one starts a contact
 * lookup. The lookup passes the otpToken and stringPhoneNumber arguments to
 * EnterCinViewModel.getClientContactInfo. Results come back through the clientContact LiveData
 * into handleViewState. That method shows a spinner while loading. On success or failure it trims
 * the navigation back stack, opens the account-info screen and dismisses the sheet. Contact data
 * and the token are shared with other screens through AppState.
 */
package com.eltara.ma.app.ui.forgetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.ProgressPanelBinding
import app.di.getAppComponent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.contact.GetContactClientContactResponse
import com.eltara.ma.app.ui.createAccountWithCin.EnterCinViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import app.session.OfferManager

class CreateAccountFromForgetPasswordFragment : BottomSheetDialogFragment() {

    private lateinit var binding: ProgressPanelBinding


    /**
     * The view model is built by the factory below from the app component, not by a default
     * constructor, and is scoped to this fragment.
     */
    private val viewModel: EnterCinViewModel by viewModels { ViewModelFactory(this) }

    class ViewModelFactory(private val fragment: CreateAccountFromForgetPasswordFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Whatever modelClass is requested, the component's EnterCinViewModel is returned and
            // cast to T, which is why the unchecked-cast warning is suppressed.
            return getAppComponent(fragment).enterCinViewModel() as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with theme 0 removes the dialog frame, and the theme actually used is the
        // one returned by getTheme.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_create_account_from_forget_password,
            container,
            false
        )
        // Listeners are attached right after inflation and before the root is returned, so each
        // newly created view is wired once.
        bindClickListeners()
        return binding.root
    }

    override fun getTheme(): Int {
        return StyleResources.CustomBottomSheetDialog
    }

    private fun bindClickListeners() {
        // The outer container and the close button both dismiss at once and send no analytics
        // event, unlike the cancel path on titleText.
        binding.actionContainer.setOnClickListener { onCloseClick(it) }
        binding.closeButton.setOnClickListener { onDismissClick(it) }
        binding.actionText.setOnClickListener { onCreateAccountClick(it) }
        binding.titleText.setOnClickListener { onCancelClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismissNow()
    }

    private fun onDismissClick(view: View) {
        dismissNow()
    }


    private fun onCreateAccountClick(view: View) {
        AnalyticsEvents.trackAccPassword(requireContext(), OfferManager.getActiveLine()?.segment, "MI2104_creer_mon_compte")
        // A missing argument becomes the text "null" through toString rather than a null value, so
        // the request is still sent.
        viewModel.getClientContactInfo(
            arguments?.getString("otpToken").toString(),
            arguments?.getString("stringPhoneNumber").toString()
        )
        // Observation starts only after the request has been made, and it is bound to the view
        // lifecycle.
        observeViewModel()
    }

    private fun onCancelClick(view: View) {
        AnalyticsEvents.trackAccPassword(requireContext(), OfferManager.getActiveLine()?.segment, "MI2105_annuler_creation_compte")
        dismissNow()
    }

    private fun observeViewModel() {
        viewModel.clientContact.observe(viewLifecycleOwner) { state -> state?.let { handleViewState(it) } }
    }


    private fun handleViewState(state: UiResult<*>) {
        // The bundle takes the token from AppState rather than the otpToken argument, and it is
        // built for every state even though Loading does not use it.
        val bundle = Bundle().apply {
            putString("otpToken", AppState.currentToken)
        }
        when (state) {
            is UiResult.Success -> {
                binding.spinner.visibility = View.GONE
                // The response is stored in AppState and is also passed to the next screen in the
                // bundle under USER_CONTACT_INFO.
                AppState.contactResponse = state.data as GetContactClientContactResponse
                // The inclusive pop removes enterWifiNumberFragment and everything above it before
                // the account-info screen is pushed.
                findNavController().popBackStack(
                    ViewIds.enterWifiNumberFragment, true
                )
                bundle.putSerializable("USER_CONTACT_INFO", AppState.contactResponse)
                // The sheet navigates first, then is dismissed synchronously, so it is not left over
                // the next screen.
                findNavController()
                    .navigate(
                        ViewIds.enter_account_info_mobile_client_fragment,
                        bundle
                    )
                dismissNow()
                viewModel.clearResults()
            }
            is UiResult.Failure -> {
                binding.spinner.visibility = View.GONE
                // On failure the stack is popped to the OTP screen instead, and the same
                // account-info screen opens with only the token and no contact info.
                findNavController().popBackStack(
                    ViewIds.enter_otp_mobile_client_fragment, true
                )
                findNavController()
                    .navigate(
                        ViewIds.enter_account_info_mobile_client_fragment,
                        bundle
                    )
                dismissNow()
                viewModel.clearResults()
            }
            UiResult.Loading -> {
                // Loading only shows the spinner, and the sheet stays open until a Success or
                // Failure arrives.
                binding.spinner.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
