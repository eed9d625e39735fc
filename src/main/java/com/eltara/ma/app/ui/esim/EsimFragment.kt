/*
 * Lists the line's visible eSIM configuration items and, when one is chosen, checks eligibility
 * with the current segmentation token. A non-empty eligibility token leads to identity
 * confirmation, with this fragment passed as the StateCallback. Any other outcome opens the
 * eligibility sheet with an error message. A deeplink argument matching an item's actionCode
 * selects that item once, when the view is first created, and later screens report back through
 * onFailure and onBack.
 */
package com.eltara.ma.app.ui.esim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.callbacks.StateCallback
import com.eltara.ma.app.data.models.esim.ESIMEligibilityResponse
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.util.viewModel
import app.databinding.EsimFragmentBinding
import app.di.getAppComponent
import app.localization.LocalizedMessages
import app.session.OfferManager

/** The eSIM services of the line (config E-SIM items); a chosen one checks eligibility, then identity or the reason shown in a sheet. */
class EsimFragment : Fragment(), EsimItemListener, StateCallback {

    private val args by navArgs<EsimFragmentArgs>()
    private val viewModel: ESimViewModel by viewModel { getAppComponent().provideEsimViewModel() }
    private lateinit var binding: EsimFragmentBinding
    /**
     * Set on each item tap and read when the eligibility result arrives, so it names the item
     * chosen last.
     */
    private var title = ""
    /**
     * Stops the deeplink from firing again when the view is recreated while this fragment instance
     * survives. The savedInstanceState check covers a restore.
     */
    private var deeplinkHandled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EsimFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setText(LocalizedMessages.findMessage("app_esim_001") ?: "")
        binding.header.setOnBackClickListener { findNavController().navigateUp() }
        // A null configuration gives an empty list. An item whose visible is null is shown, and
        // only an explicit false hides it.
        val items = OfferManager.getCurrentServiceConfigurations()?.esim.orEmpty().filter { it.visible != false }
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = EsimIntermAdapter(items, this)
        viewModel.eligibility.observe(viewLifecycleOwner) { state -> state?.let { renderEligibility(it) } }
        if (!deeplinkHandled && savedInstanceState == null) {
            deeplinkHandled = true
            // An empty deeplink matches nothing, even an item with an empty actionCode. When
            // several items share the actionCode, the first one is opened.
            items.firstOrNull { args.deeplink.isNotEmpty() && it.actionCode == args.deeplink }?.let { onItemclik(it) }
        }
    }

    override fun onItemclik(maligne: Maligne) {
        // Falls back to "" when the title in the current language is null.
        title = (if (TextBindings.isFrench) maligne.titleFr else maligne.titleAr) ?: ""
        viewModel.callGetESIMEligibility(PreferencesHolder.accessToken, OfferManager.getCurrentSegmentationToken())
    }

    private fun renderEligibility(state: UiResult<*>) {
        // The loading bar is visible only while the result is Loading.
        binding.loadingBar.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE
        when (state) {
            is UiResult.Success<*> -> {
                val token = (state.data as ESIMEligibilityResponse).eligibilityToken
                // An eligible user with no active line gets "" as the mdn. A null or empty token
                // counts as not eligible and shows the generic error.
                findNavController().navigate(if (!token.isNullOrEmpty()) EsimFragmentDirections.actionToIdentityConfirmChoice(this, title, OfferManager.getActiveLine()?.mdn ?: "", token)
                    else EsimFragmentDirections.actionToEligibilityBottomSheet(LocalizedMessages.findErrorMessage("generic_exception", true) ?: "", title))
            }
            is UiResult.Failure -> findNavController().navigate(EsimFragmentDirections.actionToEligibilityBottomSheet(
                LocalizedMessages.parseErrorMessage(state.detail.messageServer ?: "") ?: "", title))
            else -> return
        }
        // Clearing after handling stops the stored result from navigating again when a recreated
        // view observes eligibility.
        viewModel.clearEligibility()
    }

    /**
     * The cast throws if the fragment is hosted by any activity other than MainActivity.
     */
    override fun onFailure(message: String) {
        (activity as MainActivity).showErrorPopupConfig(message)
    }

    override fun onBack() {
        // Pops every screen above the eSIM list but keeps the list itself, since inclusive is
        // false, so the whole flow ends back here.
        findNavController().popBackStack(ViewIds.esimFragment, false)
    }
}
