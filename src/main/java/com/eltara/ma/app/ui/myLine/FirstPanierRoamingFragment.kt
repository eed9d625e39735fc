/*
 * Shows the cached roaming offers as a basket whose entries can be removed, and keeps a running
 * total in the view and in AppState. Validating first creates a cart through CardViewModel. When
 * that succeeds, each offer that has a productId is added to the returned cartId, and the payment
 * list opens once every add has succeeded. AppState.cachedOffers is one list shared by the
 * adapter, the total and the add loop. The pendingItems counter joins the asynchronous add results
 * back to a single navigation. The create-card observer is registered in onCreateView, and the
 * add-card observer only after the cart exists.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.card.AddCardRequest
import com.eltara.ma.app.data.models.card.CreateCardResponse
import com.eltara.ma.app.data.models.card.CustomOption
import com.eltara.ma.app.data.models.recharge.Product
import com.eltara.ma.app.ui.dashboard.CardViewModel
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.AppUtils
import app.databinding.RoamingBasketBinding
import app.localization.LocalizedMessages
import app.session.OfferManager
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker

class FirstPanierRoamingFragment : Fragment(), ProductSelectionListener {

    private lateinit var binding: RoamingBasketBinding

    private lateinit var panierRoamingAdapter : RoamingPanierAdapter

    /**
     * Rebuilt from zero by each computeTotalPrice call.
     */
    private var totalPrice = 0f

    // addToCard calls whose success is still awaited before the payment list opens
    private var pendingItems = 0

    /**
     * Scoped to this fragment; the factory ignores the requested class and always returns the
     * component's CardViewModel.
     */
    private val viewModel: CardViewModel by viewModels {
        CardViewModelFactory(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Also writes AppState.scaleFactor as a side effect.
        val total = computeTotalPrice(AppState.cachedOffers)

        binding.reissueText.text = total?.let { AppUtils.formatWholeFloat(it) } + " " + LocalizedMessages.findMessage("app_w_0376")

        // The adapter holds the same list instance as AppState.cachedOffers, so removals in
        // onProductSelected appear after notifyDataSetChanged; cachedOffers must already be set
        // here.
        panierRoamingAdapter = RoamingPanierAdapter(context, AppState.cachedOffers!!, this, false)

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = panierRoamingAdapter
        }
        // Returning true consumes every event, so the list's own onTouchEvent is the only handler.
        binding.list.setOnTouchListener { v, event -> onListTouch(v, event) }
        binding.totalText.setOnClickListener { onValidateClick(it) }
    }

    /**
     * Removing an offer priced 50 from a basket totalling 150 leaves 100, shown as "100.0 Dh"
     * because Float.toString is used here rather than formatWholeFloat.
     */
    override fun onProductSelected(roamingItem: Product) {
        AppState.cachedOffers?.remove(roamingItem)
        panierRoamingAdapter.notifyDataSetChanged()

        binding.reissueText.text = computeTotalPrice(AppState.cachedOffers).toString() + " Dh"
        // A missing productId is passed on as an empty string.
        AppState.myLineScreen?.onDelete(roamingItem.productId ?: "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_first_panier_roaming, container, false)
        observeCreateCard()
        return binding.root
    }

    // Keeps the parent from intercepting the list's scroll gestures
    private fun onListTouch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        view.onTouchEvent(event)
        return true
    }

    /**
     * Only starts cart creation; items are added later in onCreateCardResult once the cart id
     * arrives.
     */
    private fun onValidateClick(view: View) {
        val bundle = AnalyticsBundles.createBundle(context, StringResources.P012_612)
        AnalyticsTracker.logEvent("M612_Roam_validation_panier", bundle)
        viewModel.createCard()
    }

    /**
     * userName receives the cartId of the created cart, which is sent as the request's user name
     * and stored in AppState.selectedUsername.
     */
    private fun addItemsToCart(userName: String) {
        // Counts only offers with a productId, matching exactly the addToCard calls made below, so
        // the success countdown can reach zero.
        pendingItems = AppState.cachedOffers!!.count { it.productId != null }
        AppState.cachedOffers!!.forEach { item ->
            val customOptions = ArrayList<CustomOption>()
            // Drops the leading digit and any whitespace before prefixing the country code
            val mdn = OfferManager.getCurrentLine()?.mdn?.removeRange(0, 1)?.replace("\\s".toRegex(), "")
            val completeMdn = "212$mdn"
            customOptions.add(CustomOption("mdn", completeMdn))
            item.productId?.let {
                // Each product is requested with quantity "1".
                val addCardRequest = AddCardRequest(it, "1", userName, customOptions)
                viewModel.addToCard(addCardRequest)
            }
        }
        AppState.selectedUsername = userName
        // With offers to add, onCartErrorResult opens the payment list once every addToCard call
        // has succeeded.
        if (pendingItems == 0) findNavController().navigate(MyLineFragmentDirections.actionToPaymentList())
    }

    /**
     * A null list or a null price throws inside the try; the exception is printed and the sum
     * gathered before it is kept. The result is therefore never null, despite the nullable return
     * type.
     */
    fun computeTotalPrice(items: ArrayList<Product>?): Float? {
        try {
            totalPrice = 0f
            for (element in items!!) {
                totalPrice += element.pricing?.finalPrice!!.toFloat()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        AppState.scaleFactor = totalPrice
        return totalPrice
    }

    private fun observeCreateCard() {
        viewModel.createCardResultLiveData.observe(viewLifecycleOwner) { it?.let(::onCreateCardResult) }
    }

    private fun onCreateCardResult(result: UiResult<*>) {
        when (result) {
            is UiResult.Success -> {
                // The addCard observer is registered before any items are added, so none of their
                // results is missed.
                observeCartErrors()
                addItemsToCart((result.data as CreateCardResponse).cartId)
                viewModel.clearCreateCardResult()
            }
            is UiResult.Failure -> {
                val resource = result.detail
                resource.messageServer
                viewModel.clearCreateCardResult()
            }
            else -> {}
        }
    }

    private fun observeCartErrors() {
        // Observed once per view, so validating again in it neither counts each result twice nor
        // replays the last one.
        if (!viewModel.getAddCardResult().hasObservers()) viewModel.getAddCardResult().observe(viewLifecycleOwner, Observer(::onCartErrorResult))
    }

    /**
     * Each success decrements pendingItems, and navigation fires only when the count reaches
     * exactly zero. A failure shows the server message and leaves the count above zero, so the
     * payment list does not open.
     */
    private fun onCartErrorResult(result: UiResult<*>) {
        when (result) {
            is UiResult.Success -> if (--pendingItems == 0) findNavController().navigate(MyLineFragmentDirections.actionToPaymentList())
            is UiResult.Failure -> {
                (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
            }
            else -> {}
        }
    }
}
