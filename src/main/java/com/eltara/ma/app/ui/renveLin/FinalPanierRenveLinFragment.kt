/*
 * Shows the final confirmation screen of the gift flow: a list of the items cached in AppState and
 * a subtitle plus points total that are filled from a loyalty display profile. When an offer name
 * is selected, the view model is asked for the profile and its LiveData is observed. A success is
 * saved to preferences and written into the views, and both success and failure then clear the
 * view model's result. The confirm button logs an analytics event, dismisses the gifts bottom
 * sheet, navigates to the dashboard and emits a refresh trigger on the shared view model.
 */
package com.eltara.ma.app.ui.renveLin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsLogger
import app.databinding.ActionListBinding
import app.di.getAppComponent
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.renveLin.GetDisplayLoyaltyProfileResponse
import com.eltara.ma.app.util.AppState
import kotlinx.coroutines.launch

class FinalPanierRenveLinFragment : Fragment() {

    private lateinit var panierRenveLinAdapter: LoyaltyGiftAdapter
    lateinit var sharedViewModel: SharedViewModel
    private lateinit var binding: ActionListBinding
    /**
     * Created lazily through the factory, so the first use in observeLoyaltyState builds it from
     * the app component.
     */
    private val viewModel: LoyaltyProfileViewModel by viewModels {
        LoyaltyProfileViewModelFactory(
            this
        )
    }

    private fun observeLoyaltyProfile() {
        viewModel.loyaltyDisplayProfile.observe(viewLifecycleOwner) { state ->
            handleLoyaltyProfileState(state)
        }
    }

    /**
     * A failure only resets the result, and a success must carry a
     * GetDisplayLoyaltyProfileResponse or the cast throws; null and any other state are ignored.
     */
    private fun handleLoyaltyProfileState(state: UiResult<*>?) {
        when (state) {
            is UiResult.Failure -> viewModel.clearLoyaltyDisplayProfile()
            is UiResult.Success<*> -> handleSuccessState(state.data as GetDisplayLoyaltyProfileResponse)
            else -> {}
        }
    }

    private fun handleSuccessState(data: GetDisplayLoyaltyProfileResponse) {
        // The whole response is stored under the key "loyaltyProfileResponse", so it can be read
        // back by that key.
        PreferencesHolder.saveObject(data, "loyaltyProfileResponse")
        binding.subtitleText.text = "app_ci_070".getMessage()
        // The localized template is read back from the view, so the placeholder is replaced in the
        // text actually shown.
        var messageWallet: String = binding.subtitleText.text.toString()

        // The message holds a "****" placeholder for the first item's description
        val discription: String?
        if (TextBindings.isFrench) {
            // Both branches differ only in which description field of the first cached item fills
            // every "****" occurrence; get(0) throws on an empty non-null list.
            discription = AppState.cachedBills?.get(0)?.descriptionFr
            messageWallet =
                messageWallet.replace("****", discription.toString())
        } else {
            discription = AppState.cachedBills?.get(0)?.descriptionAr
            messageWallet =
                messageWallet.replace("****", discription.toString())
        }

        binding.subtitleText.text = messageWallet

        // The points are followed by a space and a localized label, for example 120 points gives
        // "120 " plus that label.
        binding.emptyText.text = "${data.points} ${"app_w_0402".getMessage()}"
        // Reset right after consumption, as on failure.
        viewModel.clearLoyaltyDisplayProfile()
    }

    /**
     * Stops the parent from intercepting this gesture, passes the event to the view's own handler
     * and reports it consumed, so the list keeps its drags inside the enclosing container.
     */
    private fun disallowParentIntercept(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        view.onTouchEvent(event)
        return true
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs on attach, before any view of this fragment is created.
        getAppComponent().inject(this)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to container; the fragment framework adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_final_club_inwi, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list and the button are set up before the profile request, so the result can be
        // written into views that already exist.
        setupRecyclerView()
        setupListeners()
        observeLoyaltyState()
    }

    private fun setupRecyclerView() {
        // Requires cachedBills to be set before this screen opens; a null list makes !! throw
        // here.
        val list = AppState.cachedBills!!
        panierRenveLinAdapter = LoyaltyGiftAdapter(context, list)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = panierRenveLinAdapter
            setOnTouchListener { view, event -> disallowParentIntercept(view, event) }
        }
    }

    private fun setupListeners() {
        binding.actionButton.setOnClickListener { onGiftConfirmClick(it) }
    }

    private fun observeLoyaltyState() {
        // The profile is only requested when an offer name is selected, but the observer is
        // attached in both cases.
        val offerSku = AppState.selectedOfferName

        if (offerSku != null) {
            val userJson = PreferencesHolder.getPreferences().getString("connectedUser", null)
            // With no stored user the JSON is null, Gson returns null and the token falls back to
            // an empty string.
            val client = GsonBuilder().create().fromJson(userJson, ClientResponse::class.java)
            val token = client?.accessToken ?: ""
            // The third argument is "Bearer " followed by the selected number label, and it is
            // passed to the view model as built.
            val phoneNumber = "Bearer ${AppState.selectedNumberLabel}"

            viewModel.fetchLoyaltyDisplayProfile(offerSku, token, phoneNumber)
        }

        observeLoyaltyProfile()
    }

    private fun onGiftConfirmClick(view: View) {
        // A null currency is logged as an empty string.
        AnalyticsLogger.logGiftEvent("M1010_Club_cadeau_success", requireContext(), true, AppState.selectedCurrency ?: "")
        // Depends on RenveLinGiftsFragment.instance already holding a shown bottom sheet; it is
        // dismissed before navigating.
        RenveLinGiftsFragment.instance.bottomSheet.dismiss()
        Navigation.findNavController(requireActivity(), ViewIds.nav_host_fragment_content_main).navigate(
            ViewIds.dashboardFragment)

        // Launched in this fragment's lifecycle scope, so the emission is cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            sharedViewModel.emitRefreshTrigger()
        }
    }

}
