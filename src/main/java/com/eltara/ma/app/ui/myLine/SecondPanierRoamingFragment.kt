/*
 * Shows the payment methods loaded through a view model and sends the user to the next screen for
 * the chosen one. onCreateView starts the request and observes the result. handleViewState swaps
 * the shimmer placeholder for the list, and setupPaymentMethods rebuilds the items and the
 * adapter. The fragment is passed to PaymentAdapter as its FavouriteToggleListener, so
 * onFavouriteToggled records the enabled flag and the index that the continue button reads. Before
 * a successful load the continue button routes by fixed index through onNextClick; after it, the
 * button routes by method code through onContinueClick.
 */
package com.eltara.ma.app.ui.myLine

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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.payment.PaymentItem
import com.eltara.ma.app.data.models.payment.PaymentItemResponse
import com.eltara.ma.app.ui.dashboard.FavouriteToggleListener
import com.eltara.ma.app.ui.payment.PaymentAdapter
import com.eltara.ma.app.ui.payment.PaymentsMethodeListViewModel
import com.eltara.ma.app.util.AppState
import androidx.core.content.ContextCompat
import app.databinding.ShimmerListBinding7
import app.di.getAppComponent
import logging.Logger
import app.session.OfferManager

class SecondPanierRoamingFragment : Fragment(),FavouriteToggleListener {

    private lateinit var binding: ShimmerListBinding7
    private lateinit var secondPanierAdapter: PaymentAdapter
    /**
     * Set only by onFavouriteToggled. onNextClick compares it to fixed positions, while
     * onContinueClick uses it to index paymentItemResponse.methods.
     */
    private var selectedMethodIndex = 0
    /**
     * Stays false until onFavouriteToggled passes true, and both continue handlers do nothing
     * while it is false.
     */
    private var paymentEnabled: Boolean=false
    private var paymentItemResponse =
        PaymentItemResponse()
    /**
     * Every Success replaces this list with a new one. An adapter built over the previous list
     * does not see the new one, so setupPaymentMethods builds a fresh adapter.
     */
    private var paymentItems : MutableList<PaymentItem> = ArrayList()

    /**
     * The viewModels delegate caches the instance for the fragment. ViewModelFactory only supplies
     * the first one, from the app component.
     */
    private val viewModel: PaymentsMethodeListViewModel by viewModels { ViewModelFactory(this) }
    @JvmName("getViewModelValue")
    private fun getViewModel(): PaymentsMethodeListViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_second_panier,container, false)
        val isOnboardingDone = AppState.getOnboardingDone()

        // denFlux is null once onboarding is done, and then no request is made at all. Before
        // onboarding, a missing active line or token still triggers the request with "".
        val denFlux = if (!isOnboardingDone) {
            OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""
        } else {
            null
        }

        denFlux?.let {
            // Arguments, in order: the access token parsed from the "connectedUser" JSON in
            // preferences ("" if that entry or its token is absent), the selected username or "",
            // and denFlux.
            getViewModel().getListPaymentMethod(
                PreferencesHolder.getPreferences().getString(
                    "connectedUser",
                    null
                )?.let {
                    GsonBuilder().create().fromJson(it, ClientResponse::class.java)
                }?.accessToken?:"",
                AppState.getSelectedUsername() ?: "",
                it
            )
        }
        Logger.tag("caaard").debug("den = %s", AppState.getSelectedUsername())

        // Bound to the view lifecycle so updates stop when the view is destroyed; null emissions
        // are ignored.
        getViewModel().paymentMethods.observe(viewLifecycleOwner, Observer{ it?.let(::handleViewState) })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screenDensity = AppState.getScreenDensity()

        // Footer amount is the screen density if positive, otherwise the scale factor if positive,
        // otherwise the text is left as is. toInt truncates, so 49.9 shows "49 Dh".
        if (screenDensity > 0) {
            binding.footerText.text = "${AppState.getScreenDensity().toInt()} Dh"
        } else {
            if (AppState.getScaleFactor() > 0) {
                binding.footerText.text= "${AppState.getScaleFactor().toInt()} Dh"
            }
        }
        // Continue stays disabled until onFavouriteToggled enables it.
        binding.emptyText.setEnabled(false)
        secondPanierAdapter = PaymentAdapter(context, paymentItems,this)
        binding.listView.layoutManager = LinearLayoutManager(binding.listView.context)
        binding.listView.adapter = secondPanierAdapter
        // Stops ancestors from intercepting the gesture, hands the event to the list itself, and
        // returns true so the event counts as consumed.
        binding.listView.setOnTouchListener { view, event ->
            // Request parent views to not intercept touch events
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Delegate handling to the child view
            view.onTouchEvent(event)
            true
        }
        binding.backButton.setOnClickListener { view->
            onCancelClick(view)
        }
        binding.headerLayout.setOnClickListener { view->
            onHomeClick(view)
        }
        // This index-based handler is replaced by onContinueClick once setupPaymentMethods runs.
        binding.emptyText.setOnClickListener { view->
            onNextClick(view)
        }

    }

    /**
     * Routes by raw position. Index 1 opens the email input with no bundle, and indices 3 and 4
     * navigate nowhere. Only one branch can match because the index has a single value.
     */
    private fun onNextClick(view: View) {
        if (paymentEnabled && selectedMethodIndex == 0) {
            findNavController().navigate(ViewIds.facturePanierFragment)
        }
        if (paymentEnabled && selectedMethodIndex == 1) {
            findNavController().navigate(ViewIds.action_navigate_to_email_input)
        }
        if (paymentEnabled && selectedMethodIndex == 2) {
            findNavController().navigate(ViewIds.carteRechargeFragment)
        }
        if (paymentEnabled && selectedMethodIndex == 5) {
            findNavController().navigate(ViewIds.action_secondPanierFragment_to_thirdPanierFragment)
        }
    }

    private fun onCancelClick(view: View) {
        // Logique pour annuler l'action
        findNavController().popBackStack()
    }
    private fun onHomeClick(view: View) {
        // Logique pour annuler l'action
        findNavController().popBackStack()
    }

    /**
     * Maps a method code to its inactive icon. A null code arrives as "" and falls to the default,
     * and "*9" and "scratchcard" share one drawable.
     */
    private fun getTitleResId(code: String): Int {
        return when (code) {
            "especes" -> DrawableIds.solde_recharge
            "inwimoney" -> DrawableIds.inwi_money
            "*9" -> DrawableIds.carte_recharge
            "fatourati" -> DrawableIds.reference_fatourati
            "cartebancaire" -> DrawableIds.carte_bancaire
            "scratchcard" -> DrawableIds.carte_recharge
            else -> DrawableIds.inwi_money
        }
    }
    /**
     * Same mapping as getTitleResId but for the selected-state icons, with the same default and
     * shared entries.
     */
    private fun getActiveIconResId(code: String): Int {
        return when (code) {
            "especes" -> DrawableIds.solde_recharge_active
            "inwimoney" -> DrawableIds.inwi_money_active
            "*9" -> DrawableIds.carte_recharge_active
            "fatourati" -> DrawableIds.reference_fatourati_active
            "cartebancaire" -> DrawableIds.carte_bancaire_active
            "scratchcard" -> DrawableIds.carte_recharge_active
            else -> DrawableIds.inwi_money_active
        }
    }
    /**
     * Each method's position becomes its PaymentItem id, so the ids match the indices into methods
     * that onContinueClick reads. After the list is rebuilt, back and continue are rebound and the
     * navigation bar is hidden.
     */
    private fun setupPaymentMethods() {
        paymentItemResponse.methods.indices.forEach { i ->
            paymentItems.add(
                PaymentItem(
                    id = i,
                    title = paymentItemResponse.methods[i].title,
                    image = getTitleResId(paymentItemResponse.methods[i].code ?: ""),
                    imageEnable = getActiveIconResId(paymentItemResponse.methods[i].code?: ""),
                    isSelected = false
                )
            )
        }

        secondPanierAdapter = PaymentAdapter(context, paymentItems,this)

        binding.backButton.setOnClickListener { view->
            onBackClick(view)
        }
        requireView().systemUiVisibility=View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        binding.listView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = secondPanierAdapter
        }

        binding.emptyText.setOnClickListener { view->
            onContinueClick(view)
        }
    }

    /**
     * Both Success and Failure call clearPaymentMethods after updating the views; Loading only
     * toggles shimmer and list visibility.
     */
    private fun handleViewState(viewState: UiResult<*>) {
        when (viewState) {
            is UiResult.Success<*> -> {
                // A fresh list is needed because setupPaymentMethods appends; reusing the old one
                // would duplicate items on a second Success.
                paymentItems =ArrayList()
                binding.shimmerContainer.visibility = View.GONE
                binding.listView.visibility = View.VISIBLE
                // Throws ClassCastException if the Success payload is not a PaymentItemResponse.
                paymentItemResponse = viewState.data as PaymentItemResponse
                setupPaymentMethods()
                Logger.tag("111111111").debug("onCreateView: %s",paymentItems.size)
                getViewModel().clearPaymentMethods()
            }
            is UiResult.Failure -> {
                binding.shimmerContainer.visibility = View.GONE
                binding.listView.visibility = View.VISIBLE
                // On failure the list stays visible but empty, and the continue button is shown,
                // still bound to onNextClick.
                binding.emptyText.visibility = View.VISIBLE
                getViewModel().clearPaymentMethods()
            }
            UiResult.Loading -> {
                binding.shimmerContainer.visibility = View.VISIBLE
                binding.listView.visibility = View.GONE
            }
        }
    }

    private fun onBackClick(view: View) {
        // Logique pour le bouton retour
        findNavController().popBackStack()
    }

    /**
     * selectedMethodIndex must be a valid index into methods. Codes not listed here, such as
     * "especes", do nothing, and only the "cartebancaire" branch passes the bundle.
     */
    private fun onContinueClick(view: View) {
        // Logique pour continuer vers le paiement
        if (paymentEnabled) {
            val bundle = Bundle().apply {
                putString("paymentMethode", "cartebancaire")
            }
                when (paymentItemResponse.methods[selectedMethodIndex].code) {
                    "facture" -> findNavController().navigate(ViewIds.facturePanierFragment)
                    "inwimoney" -> findNavController().navigate(ViewIds.facturePanierFragment)
                    "*9" -> findNavController().navigate(ViewIds.facturePanierFragment)
                    "fatourati" -> findNavController().navigate(ViewIds.action_secondPanierFragment_to_thirdPanierFragment)
                    "cartebancaire" -> {
                        bundle.putString("paymentMethode", "cartebancaire")
                        findNavController().navigate(ViewIds.action_navigate_to_email_input,bundle)
                    }
                    "scratchcard" -> findNavController().navigate(ViewIds.carteRechargeFragment)
            }
        }
    }


    /**
     * Refreshes the adapter before storing the new state. The button gets the gradient background
     * whether or not the selection enables it.
     */
    override fun onFavouriteToggled(enabled: Boolean, selectedIndex: Int) {
        secondPanierAdapter.notifyDataSetChanged()
        paymentEnabled = enabled
        selectedMethodIndex = selectedIndex
        binding.emptyText.background = ContextCompat.getDrawable(requireContext(), DrawableIds.gradient_deep_purple_bg)
        binding.emptyText.isEnabled = enabled
    }

    /**
     * Ignores modelClass and always returns the component's payments view model through an
     * unchecked cast.
     */
    private class ViewModelFactory(private val fragment: SecondPanierRoamingFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.getAppComponent().paymentsMethodeListViewModel() as T
        }
    }

}
