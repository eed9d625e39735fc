/*
 * Shows the user's mobile lines as a selectable list and routes the chosen line by its segment. A
 * prepaid line starts an eligibility request through ChangeOfferViewModel. The result comes back
 * through the migrationEligibility observer, which either saves the selection into AppState and
 * opens the migration steps, or shows one of three bottom sheets picked by reason code. Cameleon
 * and postpaid lines go straight to the confirmation screen with their MDN. Eligibility state is
 * cleared after each handled result and on back.
 */
package com.eltara.ma.app.ui.boutique.choices

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferEligibilityResponse
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferViewModel
import com.eltara.ma.app.ui.identification.confirmationModal.IndisponibleBottomSheetFragment
import com.eltara.ma.app.ui.identification.confirmationModal.IndisponibleWithBillBottomSheetFragment
import com.eltara.ma.app.ui.myLine.IndisponibleMigrationBottomSheetFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import app.databinding.AcquisitionMdnListBinding
import app.di.getAppComponent
import app.image.applyInsetsMargins
import app.image.capitalizeFirst
import app.image.handleBackPress
import app.session.OfferManager
import app.migration.tracking.MigrationAnalytics
import androidx.core.os.bundleOf

class AcquisitionMdnsFragment : Fragment(), ChoiceListener {

    /**
     * Starts empty and stays with this fragment instance, so items and selection survive view
     * recreation; the fragment itself is the ChoiceListener.
     */
    val adapter by lazy { AcquisitionMdnAdapter(emptyList(), this) }

    lateinit var binding: AcquisitionMdnListBinding

    /**
     * Each sheet is created once per fragment and reused every time it is shown.
     */
    val bottomSheet by lazy { IndisponibleBottomSheetFragment() }
    val btnsheetWithBill by lazy { IndisponibleWithBillBottomSheetFragment() }
    val migrationSheet by lazy { IndisponibleMigrationBottomSheetFragment() }
    private val viewModel: ChangeOfferViewModel by viewModels { ViewModelFactory(this) }



    override fun onChoiceSelected(item: Any) {
        // Any item that is not a Line throws ClassCastException.
        selectLine(item as Line)
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AcquisitionMdnListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.applyInsetsMargins()
        binding.backButton.setOnClickListener { onBackClicked(it) }

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AcquisitionMdnsFragment.adapter
        }

        handleBackPress(requireParentFragment())
        // Only fills the list on the first view creation; when the view is rebuilt, the kept items
        // and selection are used as they are.
        if (adapter.items.isEmpty()) {
            val filteredList = AppState.cachedTransactions
                ?.filterNot { it.offerType.equals("B2B2C", true) }
                ?.filter { it.subscriptionType.equals("MOBILE", true) }

            adapter.items = filteredList ?: emptyList()
            val activeLine = OfferManager.getActiveLine()
            // This is -1 when there is no active line or it was filtered out, so no row is
            // highlighted.
            adapter.selectedPosition = adapter.items.indexOf(activeLine)
            adapter.notifyDataSetChanged()
        }

        // The scroll waits 200 ms on the main looper instead of running inline;
        // scrollToSelectedLine checks the range itself.
        Handler(Looper.getMainLooper()).postDelayed({
            scrollToSelectedLine()
        }, 200)



        binding.titleText.setOnClickListener { onNextClicked(it) }
        // Prepaid eligibility results started from onNextClicked arrive here.
        viewModel.migrationEligibility.observe(viewLifecycleOwner) { onEligibilityStateChanged(it) }
    }

    private fun showBottomSheet() {
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The reused instance is removed from the activity's fragment manager before show adds it
        // again under the same tag.
        transaction.remove(bottomSheet)
        transaction.commit()
        activity?.let { bottomSheet.show(it.supportFragmentManager, "ModalBottomSheet") }
    }

    private fun showMigrationSheet() {
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(migrationSheet)
        transaction.commit()
        activity?.let { migrationSheet.show(it.supportFragmentManager, "ModalBottomSheet") }
    }

    /**
     * Sets the hardware-acceleration window flag and passes fromMigration = true to the sheet.
     */
    fun showWithBillSheet() {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(btnsheetWithBill)
        transaction.commit()
        btnsheetWithBill.arguments = bundleOf(
            "fromMigration" to true
        )
        activity?.let { btnsheetWithBill.show(it.supportFragmentManager, "ModalBottomSheet") }
    }



    // Picks the sheet to show from the ineligibility reason code
    fun showReasonSheet(reason: String?) {
        when (reason) {
            "3" -> showWithBillSheet()
            "72" -> showMigrationSheet()
            else -> showBottomSheet()
        }
    }

    private fun onBackClicked(view: View) {
        // Clears the eligibility result so a later observer does not act on the old value again.
        viewModel.clearMigrationEligibility()
        findNavController().popBackStack()
    }

    fun selectLine(item: Line) {
        // An item not in the list gives -1, which clears the highlight; notifyDataSetChanged
        // redraws every row so the old highlight goes away.
        val index = adapter.items.indexOf(item)
        adapter.selectedPosition = index
        adapter.notifyDataSetChanged()
    }

    private fun scrollToSelectedLine() {
        val itemCount = adapter.itemCount
        val selectedPosition = adapter.selectedPosition

        // Skips the -1 "no selection" value and an empty list, where 0..<0 contains nothing.
        if (selectedPosition in 0..<itemCount) {
            binding.itemList.scrollToPosition(adapter.selectedPosition)
        }
    }

    fun persistSelection() {
        // The selected line's MDN is stored in selectedOfferName, and its localized offer name in
        // selectedCategory.
        AppState.selectedOfferName = adapter.getSelectedLine()?.mdn ?: ""
        // The elvis binds inside each branch: French uses offernameFr and otherwise offernameAr,
        // each falling back to offerName.
        AppState.selectedCategory = if (isFrench) adapter.getSelectedLine()?.offernameFr
            ?: adapter.getSelectedLine()?.offerName else adapter.getSelectedLine()?.offernameAr
            ?: adapter.getSelectedLine()?.offerName
        AppState.pendingReference = "acquisitionMdnFragment"

        // Index of the cached line whose MDN contains the selected one
        AppState.selectedPosition =
            if (!AppState.cachedTransactions.isNullOrEmpty() && !AppState.selectedOfferName.isNullOrEmpty()) {
                // The index is taken in the unfiltered cachedTransactions, not in the adapter
                // list. With MDNs ["0612", "0700"] and "0700" selected, the result is 1; if no MDN
                // matches, indexOfFirst gives -1.
                AppState.cachedTransactions?.indexOfFirst {
                    it.mdn?.contains(AppState.selectedOfferName.orEmpty()) == true
                } ?: AppState.currentLinePosition
            } else {
                AppState.currentLinePosition
            }
    }

    /**
     * Ignores modelClass and always returns the app component's changeOfferViewModel, cast
     * unchecked to T.
     */
    private class ViewModelFactory(private val fragment: Fragment) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            fragment.getAppComponent().changeOfferViewModel() as T
    }

    /**
     * Logs the selection first, then branches on segment. When no line is selected, the segment is
     * null and the else branch shows the error popup.
     */
    private fun onNextClicked(view: View) {

        val pspAcquisitionData = AnalyticsEvents.buildPspAcquisitionBundle(
            context = requireContext(),
            offerName = adapter.getSelectedLine()?.offerName,
            offerType = adapter.getSelectedLine()?.offerType,
        )
        AnalyticsTracker.logEvent("MI204_Selection_numero", pspAcquisitionData)
        when (adapter.getSelectedLine()?.segment) {
            "prepaid" -> {
                val connectedUser = PreferencesHolder.preferences.getString("connectedUser", null)
                // Gson returns null for a null JSON string, so a missing "connectedUser" ends with
                // an empty token.
                val clientData = GsonBuilder().create().fromJson(connectedUser, ClientResponse::class.java)
                val token = clientData?.accessToken ?: ""
                val mdnSegmentationToken = adapter.getSelectedLine()?.mdnSegmentationToken ?: ""

                // No navigation happens here; onEligibilityStateChanged acts once the response
                // arrives.
                viewModel.fetchMigrationEligibility(
                    token = token,
                    mdnSegmentation = mdnSegmentationToken
                )
            }

            "cameleon", "postpaid" -> {
                // Cameleon and postpaid lines skip the eligibility check and pass only the MDN.
                adapter.getSelectedLine()?.mdn?.let {
                    val action =
                        AcquisitionMdnsFragmentDirections.toChangeOfferConfirmation(it)
                    findNavController().navigate(action)
                }

            }

            else -> {
                (activity as MainActivity).showErrorPopupConfig("")
            }
        }

    }



    private fun onEligibilityStateChanged(state: UiResult<ChangeOfferEligibilityResponse>?) {
        // The progress bar shows only while loading.
        binding.progress.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE
        state?.let {
            // The next button is disabled for any non-null state other than Success or Failure,
            // such as Loading; a null state leaves it as it is.
            binding.titleText.isEnabled = it is UiResult.Success || it is UiResult.Failure

        }

        when (state) {
            is UiResult.Success -> {
                logEligibilityResult(state.data)

                if (state.data.isEligible) {

                    // The selection is saved before navigating, so the migration steps screen
                    // reads it from AppState.
                    AppState.refreshing = false
                    persistSelection()
                    findNavController().navigate(ViewIds.migrationStepsFragment)

                } else {
                    logMigrationFailure()
                    // Reason "3" shows the sheet with bill, "72" the migration sheet, and anything
                    // else, including null, the generic sheet.
                    showReasonSheet(state.data.reason)
                }

                // Clearing after handling stops a repeat observation from navigating or showing a
                // sheet twice.
                viewModel.clearMigrationEligibility()
            }

            is UiResult.Failure -> {

                // The failure's keyErreur is logged as the HTTP code, and the server message is
                // also shown in the popup.
                MigrationAnalytics.trackOfferEligibility(
                    httpCode = state.detail.keyErreur,
                    errorMessage = state.detail.messageServer
                )
                (activity as MainActivity).showErrorPopupConfig(
                    state.detail.messageServer
                )
                viewModel.clearMigrationEligibility()
            }

            else -> Unit
        }
    }


    fun logEligibilityResult(response: ChangeOfferEligibilityResponse) {
        // Called only from the Success branch, so the HTTP code is always "200" here.
        MigrationAnalytics.trackOfferEligibility(
            eligible = response.isEligible,
            reasonCode = response.reason,
            httpCode = "200"
        )
    }



    fun logMigrationFailure() {
        // The event uses OfferManager's active line, not the line selected in the adapter. Offer
        // type is lowercased and plan type uppercased; segment and subscription type are
        // lowercased and then passed through capitalizeFirst.
        val migrationFailedData = AnalyticsEvents.buildMigrationBundle(
            context = requireContext(),
            offerName = OfferManager.getActiveLine()?.offerName,
            offerType = OfferManager.getActiveLine()?.offerType?.lowercase(),
            planType = OfferManager.getActiveLine()?.planType?.uppercase(),
            segment = OfferManager.getActiveLine()?.segment?.lowercase()?.capitalizeFirst(),
            subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase()
                ?.capitalizeFirst()
        )
        AnalyticsTracker.logEvent("M1703_Migration_echec", migrationFailedData)
    }
}
