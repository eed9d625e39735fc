/*
 * Requests the eSIM fees for the eligibility and verification tokens passed in and shows the
 * result as a one-item list. Tapping the title then navigates to the payment methods, passing the
 * fees token that was received. The title stays disabled until a successful fees result arrives,
 * so feesToken is set before that navigation can happen. Back, delete and failures are all passed
 * on to args.stateHandler, the callback supplied by the previous screen.
 */
package com.eltara.ma.app.ui.esim

import android.view.View
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.basefragments.EltaRaListFragment
import com.eltara.ma.app.data.models.esim.ESIMFeesResponse
import com.eltara.ma.app.util.viewModel
import app.di.getAppComponent
import app.listeners.DeleteClickHandler
import app.localization.LocalizedMessages
import app.purchase.adapters.EsimFeesAdapter
import app.session.OfferManager

/** The eSIM basket: the fees of the service (SWAP or SAV) for this line, then on to the payment methods with their fees token. */
class EsimBasketFragment : EltaRaListFragment(), DeleteClickHandler {

    val args: EsimBasketFragmentArgs by navArgs()
    private val viewModel: ESimViewModel by viewModel { getAppComponent().provideEsimViewModel() }
    private val adapter by lazy { EsimFeesAdapter(arrayListOf(), this) }
    /**
     * Stays empty until the fees call succeeds. A success without a token also leaves it empty.
     */
    private var feesToken = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setWording("app_esim_047")
        binding.header.setOnBackClickListener { args.stateHandler.onBack() }
        binding.subtitleText.visibility = View.GONE
        binding.titleText.text = LocalizedMessages.findMessage("app_esim_048")
        // The title cannot be tapped until renderFees enables it on success.
        binding.titleText.isEnabled = false
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        // Null states are ignored.
        viewModel.fees.observe(viewLifecycleOwner) { state -> state?.let { renderFees(it) } }
        // The fees call starts on every view creation.
        viewModel.callGetESIMFees(PreferencesHolder.accessToken, OfferManager.getCurrentSegmentationToken(), args.eligibilityToken, args.verificationToken, args.serviceType.type)
        binding.titleText.setOnClickListener {
            findNavController().navigate(EsimBasketFragmentDirections.actionToPaymentMethods(args.stateHandler, args.title,
                args.eligibilityToken, args.verificationToken, feesToken, args.serviceType, args.documentType))
        }
    }

    private fun renderFees(state: UiResult<*>) {
        // The progress bar is visible only for Loading and hidden for every other state.
        binding.progressBar.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE
        when (state) {
            is UiResult.Success<*> -> {
                val fees = state.data as ESIMFeesResponse
                // A null feesToken is stored as "".
                feesToken = fees.feesToken ?: ""
                adapter.updateItems(listOf(fees))
                binding.titleText.isEnabled = true
            }
            is UiResult.Failure -> args.stateHandler.onFailure(state.detail.messageServer ?: "")
            else -> return
        }
        // This line is reached only after Success or Failure, because other states return earlier.
        // Clearing the stored result stops it from being handled again when a new view observes
        // fees, for example after coming back from the payment screen.
        viewModel.clearFees()
    }

    /**
     * Deleting the single fee line is treated as going back.
     */
    override fun onDeleteClick() = args.stateHandler.onBack()

    /**
     * This screen offers no payment methods, so the choice is ignored.
     */
    override fun onPaymentMethodChoice(method: String?, isDeletable: Boolean) = Unit
}
