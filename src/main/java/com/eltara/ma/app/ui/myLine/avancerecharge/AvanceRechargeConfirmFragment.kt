/*
 * Shows the confirmation step for an advance recharge and, when the user validates, sends the
 * activation request and routes to a success or error screen depending on the result. Button
 * clicks lead from onValidateClick to submitActivation. That method reads the stored user token
 * and the chosen line's segmentation token, then calls the view model and observes its activation
 * LiveData. onActivationResult then shows or hides the progress view and navigates. The view
 * model's activation result is cleared once a success or failure has been handled. Cancel simply
 * pops back.
 */
package com.eltara.ma.app.ui.myLine.avancerecharge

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
import androidx.navigation.fragment.navArgs
import com.google.gson.GsonBuilder
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.myLine.ActivateAvanceRechargeRequest
import com.eltara.ma.app.data.models.myLine.ActivateAvanceRechargeResponse
import com.eltara.ma.app.ui.myLine.MyLineViewModel
import com.eltara.ma.app.util.AppState
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import app.databinding.RechargeBinding
import app.di.getAppComponent
import app.session.OfferManager

class AvanceRechargeConfirmFragment : Fragment() {

    private lateinit var binding: RechargeBinding
    /**
     * The view model comes from the app component through the private factory below, not from
     * default construction.
     */
    private val viewModel: MyLineViewModel by viewModels { MyLineViewModelFactory(this)}

    private val navArgs : AvanceRechargeConfirmFragmentArgs by navArgs()


    /**
     * The factory ignores modelClass and always returns the component's MyLineViewModel cast to T,
     * so it only suits the MyLineViewModel request above.
     */
    private class MyLineViewModelFactory(private val fragment: AvanceRechargeConfirmFragment): ViewModelProvider.Factory{
        override fun <T: ViewModel> create(modelClass: Class<T>): T{
            return fragment.getAppComponent().myLineViewModel() as T
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_confirm_avance, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = AnalyticsBundles.create(context, R.string.P012_603)
        AnalyticsTracker.logEvent("M603_Ligne_avance_recharge_indispo", bundle)


        binding.validateButton.setOnClickListener { onValidateClick(it) }
        binding.cancelButton.setOnClickListener { onCancelClick(it) }


    }

    private fun onValidateClick(view: View) {
        val bundle = AnalyticsBundles.create(context, R.string.P012_601)
        AnalyticsTracker.logEvent("M601_Ligne_valider_avance_recharge", bundle)
        submitActivation()
    }

     fun submitActivation() {
        // Retrieve user token and MDN token
        val userJson = PreferencesHolder.preferences.getString("connectedUser", null)
        val clientResponse = GsonBuilder().create().fromJson(userJson, ClientResponse::class.java)
        // With no stored user, userJson is null and Gson returns null, so the token falls back to
        // an empty string instead of throwing.
        val token = clientResponse?.accessToken ?: ""

        val selectedName = AppState.selectedOfferName
        // Prefers the line matching the selected offer name. If no name is set or nothing matches,
        // it falls back to the active line, and with neither, mdnToken is empty.
        val line = selectedName?.let { OfferManager.findLineByMdn(it) }
            ?: OfferManager.getActiveLine()
        val mdnToken = line?.mdnSegmentationToken ?: ""


        viewModel.callActivateAvanceRecharge(token,mdnToken,ActivateAvanceRechargeRequest( navArgs.item.advanceAmount,navArgs.item.type))
        // Earlier observers are removed before observing again, so repeated validate clicks do not
        // stack several observers that would each react to the same result.
        viewModel.activateRechargeLive.removeObservers(viewLifecycleOwner)
        viewModel.activateRechargeLive.observe(viewLifecycleOwner){ state ->
            onActivationResult(state)

        }


    }

    private fun onActivationResult(state: UiResult<ActivateAvanceRechargeResponse>){
        // The progress view is visible only while the state is Loading, and every other state
        // hides it.
        binding.progress.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE

        // The advance amount as text, empty when null, is the argument handed to both the success
        // and error destinations.
        val offerType = navArgs.item.advanceAmount?.toString() ?: ""
        when (state) {
            is UiResult.Success -> {
                val response = state.data
                // Success only requires the status to contain "OK". For example, "OK" navigates to
                // success, while a null status or "KO" goes to the error screen with the fixed
                // fallback key.
                if (response.status?.contains("OK") == true) {
                    val bundle = AnalyticsBundles.create(context, R.string.P012_602)
                    AnalyticsTracker.logEvent("M602_Ligne_avance_recharge_succes", bundle)
                    findNavController().navigate(
                        CampusAdvantagesSwapConfirmDirections.navigateToSuccessFragment(offerType)
                    )
                } else {
                    findNavController().navigate(
                        CampusAdvantagesSwapConfirmDirections.navigateToErrorFragment(offerType, "app_avance_recharge_error_001")
                    )
                }
                // Here the result is cleared after navigating, whereas the Failure branch clears
                // it before navigating.
                viewModel.clearActivateRecharge()
            }

            is UiResult.Failure -> {
                viewModel.clearActivateRecharge()
                // The server message is forwarded when present, otherwise the fallback key. The
                // error screen passes either one through getMessage.
                val errorMessage = state.detail.messageServer
                findNavController().navigate(
                    CampusAdvantagesSwapConfirmDirections.navigateToErrorFragment(offerType,errorMessage?:"app_avance_recharge_error_001")
                )
            }

            is UiResult.Loading -> {
                // Loading is already handled above
            }
        }
    }

    private fun onCancelClick(view: View) {
        findNavController().navigateUp()
    }
}
