/*
 * Shows the details of one chosen offer, a ForfaitResponse, during migration, and on continue logs
 * an analytics event and requests an OTP for the active line through
 * EnterOtpMobileClientViewModel. The chosen offer is kept in a static companion field that is set
 * from the "Item" argument, so it outlives this fragment. Because that field is lateinit, every
 * read in this class is guarded by hasSelectedForfait. The view model's otpRequestData drives
 * handleUiState: Loading shows rootLayout, and Success or Failure either navigates to the
 * migration OTP screen or shows an error popup, then resets the request.
 */
package com.eltara.ma.app.ui.myLine.Migration

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ScrollContentBinding
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.myLine.ForfaitResponse
import com.eltara.ma.app.ui.createAccountMobileClient.enterOtp.EnterOtpMobileClientViewModel
import com.eltara.ma.app.ui.myLine.GenerosityAdapter
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import app.di.getAppComponent
import app.image.capitalizeFirst
import app.image.handleBackPress
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import org.json.JSONObject
import app.session.OfferManager
import androidx.core.os.bundleOf
import java.util.Locale

class SavaLigneDetailFragment : Fragment() {

    private lateinit var binding: ScrollContentBinding

    /**
     * The view model comes from the app component through ViewModelFactory, not from a default
     * constructor.
     */
    private val viewModel: EnterOtpMobileClientViewModel by viewModels { ViewModelFactory(this) }

    /**
     * Created lazily with fragment.context on its first access, which happens in populateViews
     * during onCreateView; it starts with an empty list.
     */
    private val adapter: GenerosityAdapter by lazy { createAdapter(this) }

    companion object {
        /**
         * Static and shared across instances; reading it before any set throws
         * UninitializedPropertyAccessException, which is why callers check hasSelectedForfait
         * first.
         */
        private lateinit var selectedForfait: ForfaitResponse

        // Static accessor methods for selectedForfait
        fun getSelectedForfait(): ForfaitResponse = selectedForfait

        fun hasSelectedForfait(): Boolean = ::selectedForfait.isInitialized

        fun setSelectedForfait(forfait: ForfaitResponse) {
            this.selectedForfait = forfait
        }

        private fun createAdapter(fragment: SavaLigneDetailFragment): GenerosityAdapter =
            GenerosityAdapter(
                fragment.context,
                emptyList()
            )

        private fun onContinueClick(fragment: SavaLigneDetailFragment, view: View) {
            fragment.logValidationEvent()
            // When there is no active line, or it has no mdn, an empty string is sent as the
            // number.
            fragment.viewModel.sendOtp(
                OfferManager.getActiveLine()?.mdn.orEmpty(),
                "signup"
            )
        }

        private fun handleUiState(fragment: SavaLigneDetailFragment, uiState: UiResult<*>?) {
            // rootLayout is visible only while loading; Success, Failure and null all hide it.
            fragment.binding.rootLayout.visibility =
                if (uiState is UiResult.Loading) View.VISIBLE else View.GONE

            when (uiState) {
                is UiResult.Success -> {
                    val bundle = bundleOf("fromMyforfait" to true)
                    NavHostFragment.findNavController(fragment)
                        .navigate(
                            ViewIds.migrationOtpFragment,
                            bundle
                        )
                    // LiveData hands its latest value to each new observer, so a result left in
                    // place would be handled again, for instance when this view is recreated.
                    fragment.viewModel.clearCheckOtpAndOtpRequest()
                }

                is UiResult.Failure -> {
                    try {
                        // A null messageServer or non-JSON text throws here and ends in the catch.
                        // getString throws JSONException when "blocPeriod" is missing, so a
                        // failure without it also shows the raw message as a popup. With it, the
                        // user still goes to the OTP screen, carrying the block period.
                        val errorResponse = JSONObject(uiState.detail.messageServer)
                        if (errorResponse.getString("blocPeriod") != null) {
                            val message = errorResponse.getString("blocPeriod")
                            val bundle = bundleOf(
                                "fromMyforfait" to true,
                                "blocPeriod" to message
                            )
                            NavHostFragment.findNavController(fragment).navigate(
                                ViewIds.migrationOtpFragment,
                                bundle
                            )
                        }
                    } catch (exception: Exception) {
                        uiState.detail.messageServer?.let { detail ->
                            MainActivity.activityInstance.showErrorPopupConfig(detail)
                        }
                    }
                    fragment.viewModel.clearCheckOtpAndOtpRequest()
                }

                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException when this fragment is not nested
        // inside another fragment.
        requireParentFragment().handleBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated by id and then cast to ScrollContentBinding, so the layout must
        // produce that binding type.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_sava_ligne_detail,
            container,
            false
        ) as ScrollContentBinding

        populateViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Does nothing when the steps host has no view, because getInstance then returns null.
        MigrationStepsFragment.getInstance()?.selectStep(2,"offerStep")

    }

    private fun populateViews() {
        // Insert a space after every pair of characters
        binding.labelText.setText(
            AppState.getSelectedOfferName()?.replace(Regex("..")) { "${it.value} " }
        )
        binding.subtitleText.setText(AppState.getSelectedCategory())

        // When the argument is absent, the static offer keeps its earlier value, so an offer
        // chosen on a previous visit is still displayed.
        arguments?.getSerializable("Item")?.let {
            setSelectedForfait(it as ForfaitResponse)
        }

        binding.footerText.setText(
            if (hasSelectedForfait()) getSelectedForfait().offerName else ""
        )

        binding.titleText.setText(
            if (hasSelectedForfait()) getSelectedForfait().recurringAmount.toString() else ""
        )

        binding.secondaryText.setText(
            if (hasSelectedForfait()) {
                "${getSelectedForfait().recurringAmount} ${"app_id_190".getMessage()}"
            } else ""
        )

        val pricing = if (hasSelectedForfait()) getSelectedForfait().pricing else null
        // String?.equals with ignoreCase returns false for a null receiver, so missing pricing or
        // a missing price type falls into the zero branch.
        if (hasSelectedForfait() && pricing?.additionalPriceType.equals("fms", ignoreCase = true)) {
            // The fractional part is dropped, so 49.9 would show as 49; a null price turns into
            // the text "null" in both the stored and the shown value.
            val additionalPrice = getSelectedForfait().pricing?.additionalPrice?.toInt()
            AppState.setSelectedSearchText(additionalPrice.toString())
            binding.valueText.setText(
                "${getSelectedForfait().pricing?.additionalPrice?.toInt()} ${LocalizedMessages.findMessage(
                    "app_id_189"
                )}"
            )
        } else {
            binding.valueText.setText("0 ${"app_id_189".getMessage()}")
            AppState.setSelectedSearchText("0")
        }

        binding.servicesList.layoutManager = LinearLayoutManager(binding.servicesList.context)
        binding.servicesList.adapter = adapter

        // A null generosities list is shown as an empty list.
        val items = if (hasSelectedForfait()) {
            getSelectedForfait().generosities ?: emptyList()
        } else {
            emptyList()
        }
        adapter.list = items

        // The whole list is replaced, so the entire list is redrawn.
        adapter.notifyDataSetChanged()

        binding.actionText.setOnClickListener {
            onContinueClick(this, it)
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer is removed together with the view.
        viewModel.otpRequestData.observe(
            viewLifecycleOwner,
            UiStateObserver { handleUiState(this, it) }
        )
    }

    private fun logValidationEvent() {
        // Each offer field falls back to "" when no offer is selected, while a selected offer
        // whose field is null passes null instead; the plan type is upper-cased and the segment
        // and subscription type are lower-cased and then capitalised.
        val bundle = AnalyticsEvents.buildEventBundle(
            requireContext(),
            if (hasSelectedForfait()) getSelectedForfait().offerName else "",
            if (hasSelectedForfait()) getSelectedForfait().offerType?.lowercase(Locale.ROOT) else "",
            OfferManager.getActiveLine()?.planType
                ?.uppercase(Locale.ROOT),
            if (hasSelectedForfait()) getSelectedForfait().segment?.lowercase(Locale.ROOT)
                ?.capitalizeFirst() else "",
            if (hasSelectedForfait()) getSelectedForfait().subscriptionType?.lowercase(Locale.ROOT)
                ?.capitalizeFirst() else ""
        )
        AnalyticsTracker.logEvent(
            "M1702_Migration_validation_choix",
            bundle
        )
    }

    /**
     * Observer forwarding each UiResult to the given listener.
     */
    class UiStateObserver(private val listener: (UiResult<*>?) -> Unit) : Observer<UiResult<*>?> {
        override fun onChanged(value: UiResult<*>?) {
            listener(value)
        }
    }

    /**
     * ViewModelProvider factory using the app component to expose the enter-OTP view model.
     */
    class ViewModelFactory(private val fragment: SavaLigneDetailFragment) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored: the component's view model is always returned through an
         * unchecked cast, so this factory fits only EnterOtpMobileClientViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val enterOtpViewModel = getAppComponent(fragment).enterOtpMobileClientViewModel()
            return enterOtpViewModel as T
        }
    }
}
