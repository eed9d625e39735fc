/*
 * Shows the active line's current plan, with its generosity details, above the other offers it can
 * switch to. onCreateView marks step 1 and starts loadDisplayOffer. That method subscribes to the
 * view model's displayOfferMigration state and then requests it, only when cached transactions and
 * a selected offer name both exist. onDisplayOfferState switches between shimmer placeholders and
 * content, fills the current-offer texts and both lists on success, and clears the state once
 * handled. Picking an offer logs an analytics event, stores the item on
 * RecapChangeForfaitFragment, and navigates to the steps screen or the recap screen depending on
 * the active line's segment.
 */
package com.eltara.ma.app.ui.changeForfaitHome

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
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferDisplayItem
import com.eltara.ma.app.data.models.userProfile.Generosity
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import analytics.AnalyticsTracker
import util.DateFormatter
import app.databinding.ShimmerListBinding6
import app.di.getAppComponent
import app.image.capitalizeFirst
import app.image.handleBackPress
import app.localization.LocalizedMessages
import logging.Logger
import app.session.OfferManager

class ForfaitChoiceFragment : Fragment(), ChangeOfferListener {

    lateinit var binding: ShimmerListBinding6
    /**
     * The factory ignores modelClass and always returns the app component's ChangeOfferViewModel
     * cast to T.
     */
    private val viewModel: ChangeOfferViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return this@ForfaitChoiceFragment.getAppComponent().changeOfferViewModel() as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException if this fragment is not hosted inside
        // a parent fragment.
        handleBackPress(requireParentFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_forfait_choice,
            container,
            false
        )
        setupInitialViews()
        return binding.root
    }

    private fun setupInitialViews() {
        // If no ChangeOfferStepsFragment instance is set, the step indicator is left unchanged.
        ChangeOfferStepsFragment.instance?.updateStep(1, "offerStep")
        binding.headerLayout.visibility =View.GONE
        binding.captionText.visibility=View.GONE
        binding.actionText.isEnabled = false
        loadDisplayOffer()
    }
    /**
     * Produces the subtitle for the cameleon segment, which is a localized label followed by the
     * active line's billing cycle date. The date is parsed with the server pattern and reformatted
     * day-first in French or year-first otherwise. The label key depends on whether that date has
     * already passed.
     */
    fun getBillingText(): String {

        val inputFormat = "yyyy-MM-dd HH:mm:ss"

        val outputFormat = if (TextBindings.isFrench) "dd/MM/yyyy HH:mm" else "yyyy/MM/dd HH:mm"


        val activeLine = OfferManager.getLineAt(OfferManager.getActiveLineIndex())

        // A line with no billing cycle hands an empty string to the formatter.
        val originalDate = activeLine?.billingCycle ?: ""

        val formattedDate =
             DateFormatter.formatDate(inputFormat, originalDate, outputFormat)


        return LocalizedMessages.findMessage(
            if (isBillingDatePassed()) "app_cam_002" else "app_cam_001"
        ) + " " + formattedDate
    }



    private fun communicateWithParent(item: ChangeOfferDisplayItem) {
        val offerName = item.offerName
        val offerType = OfferManager.getActiveLine()?.offerType?.lowercase()
        val planType = OfferManager.getActiveLine()?.planType?.uppercase()
        val segment =
            OfferManager.getActiveLine()?.segment?.lowercase()?.capitalizeFirst()
        val subscription =
            OfferManager.getActiveLine()?.subscriptionType?.lowercase()?.capitalizeFirst()

        AnalyticsTracker.logEvent(
            "M1501_chang_forf_choix",
            AnalyticsEvents.buildChangeOfferBundle(
                requireContext(),
                offerName,
                offerType,
                planType,
                segment,
                subscription
            )
        )
        // The chosen offer is stored on RecapChangeForfaitFragment before navigation, whichever
        // destination is taken.
        RecapChangeForfaitFragment.selectedOffer = item


        // This compares with the exact, case-sensitive value cameleon. Any other segment, or no
        // active line, goes to the recap screen.
        if (OfferManager.getLineAt(OfferManager.getActiveLineIndex())?.segment == "cameleon") {
            findNavController().navigate(
                ChangeForfaitHomeDirections.actionToStepsChangeOffer(item)
            )
        } else {
            findNavController().navigate(
                ViewIds.forfaitRecapFragment
            )
        }


    }

    /**
     * Returns true when the current time is after the active line's billing cycle. The cycle is
     * parsed with a locale-independent formatter. A null or malformed value throws, which is
     * logged and also yields true, so the "passed" message is shown.
     */
    fun isBillingDatePassed(): Boolean {
        return try {
            val format = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT)
            val billingDateStr =
                OfferManager.getLineAt(OfferManager.getActiveLineIndex())?.billingCycle
            val billingDate = format.parse(billingDateStr)
            java.util.Date().after(billingDate)
        } catch (e: Exception) {
            Logger
                .getLogger("cameleon".uppercase())
                .error("Billing date format error")

            true
        }
    }

    /**
     * Both adapters are built only while the fragment has a context. When it is detached they stay
     * null, and the lists are left without adapters.
     */
    fun populateLists(
        generosityList: List<Generosity>?,
        offersList: ArrayList<ChangeOfferDisplayItem>
    ) {
        val context = context

        // Generosity Adapter
        val generosityAdapter = context?.let {
            GenerosityAdapter(it, generosityList)
        }
        binding.detailMonForfaitList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.detailMonForfaitList.adapter = generosityAdapter

        // Forfait Adapter - only non-current offers, with ForfaitSelectionListener
        val forfaitAdapter = context?.let {
            ForfaitAdapter(
                offersList.filter { offer -> offer.current == false },
                this@ForfaitChoiceFragment
            )
        }
        binding.forfaitList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.forfaitList.adapter = forfaitAdapter
    }

    private fun loadDisplayOffer() {
        val originalTxn = AppState.getCachedTransactions()
        // With no cached transactions, or no selected offer name, nothing is requested. The header
        // and caption then stay hidden as setupInitialViews left them.
        if (!originalTxn.isNullOrEmpty()) {
            observeDisplayOffer()
            AppState.getSelectedOfferName()?.let {
                // The access token is read from the stored connectedUser JSON. A missing
                // preference or a missing token becomes an empty string, and the same applies to
                // the segmentation token.
                viewModel.fetchDisplayOfferMigration(
                    it,
                    GsonBuilder().create().fromJson(
                        PreferencesHolder.getPreferences().getString("connectedUser", null),
                        ClientResponse::class.java
                    )?.accessToken ?: "",
                    OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""
                )
            }
        }
    }

    private fun observeDisplayOffer() {
        viewModel.displayOfferMigration.observe(viewLifecycleOwner) { state ->
            onDisplayOfferState(state)
        }
    }

    private fun onDisplayOfferState(state: UiResult<List<ChangeOfferDisplayItem>>?) {
        // Loading shows the shimmer views and success shows the content. Any other non-null state
        // hides both sets, and the progress view is always hidden.
        if (state != null) {
            val isLoading = state is UiResult.Loading
            val isSuccess = state is UiResult.Success

            binding.shimmerContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.view.visibility = if (isSuccess) View.VISIBLE else View.GONE

            binding.viewSep2.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.forfaitList.visibility = if (isSuccess) View.VISIBLE else View.GONE
            binding.progress.visibility = View.GONE

            binding.headerLayout.visibility= if (isSuccess || isLoading) View.VISIBLE else View.GONE
            binding.shimmerLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.detailMonForfaitList.visibility = if (isSuccess) View.VISIBLE else View.GONE
            binding.descriptionCl.visibility = if (isSuccess) View.VISIBLE else View.GONE
            binding.priceCl.visibility= if (isSuccess) View.VISIBLE else View.GONE
            binding.descriptionShimmer.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.captionText.visibility= if (isSuccess || isLoading) View.VISIBLE else View.GONE

        }
        when (state) {
            is UiResult.Success -> {
                // Find the currently selected offer (current = true)
                val currentOffer = state.data.firstOrNull { it.current == true }

                if (currentOffer != null) {
                    binding.footerText.text = currentOffer.offerName
                    // Unlike the navigation check, this segment comparison ignores case.
                    val isCameleon=OfferManager.getLineAt(OfferManager.getActiveLineIndex())?.segment.equals("cameleon",true)
                    binding.subtitleText.text=   if(isCameleon) getBillingText()
                    else  LocalizedMessages.findMessage("app_w_0085").toString().replace("jj/mm/aaaa","").replace("aaaa/mm/jj","")

                    binding.renewalDate.text   =   if(isCameleon)"" else OfferManager.getLineAt(OfferManager.getActiveLineIndex())?.renewalDate
                    binding.emptyText.text=currentOffer.recurringAmount
                    populateLists(currentOffer.generosity, state.data as ArrayList<ChangeOfferDisplayItem>)
                    // Clearing after handling the result keeps this success from being processed
                    // again.
                    viewModel.clearDisplayOfferMigration()
                } else {
                    (activity as MainActivity).showErrorPopupConfig("")
                }
            }

            is UiResult.Failure -> {
                viewModel.clearDisplayOfferMigration()
                // The popup shows the server's message taken from the failure detail.
                val message = state.detail.messageServer
                (activity as MainActivity).showErrorPopupConfig(message)
            }

            else -> {}
        }
    }

    override fun onOfferSelected(
        position: Int,
        item: ChangeOfferDisplayItem
    ) {
        // The list position is not used; only the item is passed on.
        communicateWithParent(item)
    }

    override fun onOfferDetails(
        position: Int,
        item: ChangeOfferDisplayItem
    ) {

    }
}
