/*
 * Runs the store's payment step. It asks PaymentsMethodeListViewModel for the cart's methods and
 * draws one radio button per method, tagged with its code. On confirm it sends either an agency
 * booking or a card redirect request. Both replies go through onPaymentState, which acts only
 * after a confirm tap has set paying. Cart, delivery mode, address, email and store come from the
 * fragment arguments. Cart id, the loading spinner and the MDN come from the shared
 * FirstPostPayForfaitFragment instance.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.di.getAppComponent
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.boutique.infoClient.Address
import com.eltara.ma.app.data.models.boutique.livraison.ModeLivraison
import com.eltara.ma.app.data.models.boutique.payment.BodyClient
import com.eltara.ma.app.data.models.boutique.payment.BodyClientAgence
import com.eltara.ma.app.data.models.boutique.payment.ReponseCash
import com.eltara.ma.app.data.models.boutique.payment.ShippingAdress
import com.eltara.ma.app.data.models.delivery.Delivery
import com.eltara.ma.app.data.models.payment.CreditCardPaymentUrlResponse
import com.eltara.ma.app.data.models.payment.RedirectUrls
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.ui.payment.PaymentsMethodeListViewModel
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel

/**
 * Payment method step of the store: lists the cart's payment methods; a card payment opens the card page,
 * cash ("especes") books the order and opens the congratulations screen.
 */
class MethodePaimentFragment : Fragment() {

    private val viewModel: PaymentsMethodeListViewModel by viewModel { getAppComponent().providePaymentsViewModel() }
    /** Set by the confirm tap, so a result kept by the ViewModel is not handled again when the screen comes back. */
    private var paying = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.fragment_methode_paiment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val methods = view.findViewById<RadioGroup>(ViewIds.radio_group)
        val confirm = view.findViewById<TextView>(ViewIds.confirm_button)
        val progress = view.findViewById<View>(ViewIds.progress)
        view.findViewById<TextView>(ViewIds.title).text = "app_w_0386".getMessage()
        confirm.text = "app_w_0419".getMessage()
        // Null when no cart argument was passed; it is only forwarded to the result handling.
        val cart = arguments?.getSerializable("cart") as CartResponse?
        val cartId = FirstPostPayForfaitFragment.instance.cartId ?: ""
        // Any change of choice enables confirm, and nothing here disables it again.
        methods.setOnCheckedChangeListener { _, _ -> confirm.isEnabled = true }
        viewModel.paymentMethods.observe(viewLifecycleOwner) { state ->
            progress.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE
            // A failure shows the server message through the host activity; the cast assumes that
            // host is a StoreOfferActivity.
            if (state is UiResult.Success) {
                // Cleared first, so a repeated Success does not duplicate buttons; each tag holds
                // the method code the confirm handler reads.
                methods.removeAllViews()
                for (method in state.data.methods) methods.addView(RadioButton(requireContext()).apply { text = method.title; tag = method.code })
            } else if (state is UiResult.Failure) (activity as StoreOfferActivity).showError(state.detail.messageServer)
        }
        // Card and cash replies share one handler, which tells them apart by the type of the
        // Success payload.
        viewModel.paymentUrls.observe(viewLifecycleOwner) { state -> onPaymentState(state, cart) }
        viewModel.agence.observe(viewLifecycleOwner) { state -> onPaymentState(state, cart) }
        confirm.setOnClickListener {
            // With nothing checked, the id is -1, the lookup gives null and the tap does nothing.
            val code = methods.findViewById<View>(methods.checkedRadioButtonId)?.tag ?: return@setOnClickListener
            val mode = arguments?.getSerializable("delivery") as ModeLivraison?
            val delivery = Delivery(mode?.code ?: "", mode?.amount ?: "0")
            // A shipping address wins over the customer address; with neither, every shipping
            // field is an empty string.
            val address = (arguments?.getSerializable("PARAMS_SHIPPING_ADRESSE") ?: arguments?.getSerializable("PARAMS_CUSTMER_ADRESSE")) as Address?
            val shipping = ShippingAdress(address?.adress ?: "", address?.zipCode ?: "", address?.city ?: "")
            // Set before the request, so the Loading state it triggers already reaches
            // onPaymentState.
            paying = true
            // Only the code "especes" books in agency; any other method code requests a card
            // payment URL with fixed success and failure redirects.
            if (code == "especes") viewModel.setPaymentInAgence(cartId, BodyClientAgence(AppState.getSelectedDeviceId(), delivery, shipping))
            else viewModel.getPaymentUrlsRedirectionAquisition(cartId, BodyClient(AppState.getSelectedDeviceId(), arguments?.getString("email") ?: "",
                RedirectUrls("https://www.store.example/success", "https://www.store.example/fail"), delivery, shipping))
        }
        // The segmentation token is empty when there is no active line or it has no token.
        viewModel.getListPaymentMethodAquisition(PreferencesHolder.accessToken, cartId, OfferManager.getActiveLine()?.mdnSegmentationToken ?: "")
    }

    private fun onPaymentState(state: UiResult<Any>?, cart: CartResponse?) {
        // Both LiveData call this, so a state is handled only while a tap is pending.
        if (!paying || state == null) return
        // Loading turns the shared spinner on, and any other state turns it off.
        FirstPostPayForfaitFragment.instance.setLoading(state is UiResult.Loading)
        if (state is UiResult.Loading) return
        // Cleared on the first final state, so a second emission of the same result is ignored and
        // the next tap starts fresh.
        paying = false
        val store = arguments?.getString("PARAM_STORE") ?: ""
        // Success payloads of other types are ignored, as are states other than Success and
        // Failure.
        when (state) {
            is UiResult.Success -> when (val data = state.data) {
                is CreditCardPaymentUrlResponse -> CreditCartBottomSheetFragment().apply {
                    // Uses url unless it is null or empty, then paymentUrl. For example, url ""
                    // with paymentUrl set sends paymentUrl.
                    arguments = bundleOf("url" to (data.url.takeUnless { it.isNullOrEmpty() } ?: data.paymentUrl), "cart" to cart, "PARAM_STORE" to store,
                        "refNumber" to data.refNumber, "mdn" to FirstPostPayForfaitFragment.instance.getMdn())
                }.show(parentFragmentManager, "CreditCartBottomSheetFragment")
                is ReponseCash -> {
                    // The recap is read before clearState runs, so it reflects the state as it
                    // stood at payment.
                    val recap = FirstPostPayForfaitFragment.instance.buildRecapData(cart)
                    FirstPostPayForfaitFragment.instance.clearState()
                    // Values pass through toString, so a null recap field or a null total arrives
                    // as the text "null".
                    StoreOfferActivity.instance.openFelicitationsFragment(espece = true, price = recap?.espece.toString(), additionalPrice = recap?.additinalPrice.toString(),
                        total = cart?.total.toString(), fmd = recap?.fmd.toString(), offerType = store, cart = cart, refNumber = data.refNumber,
                        mdn = FirstPostPayForfaitFragment.instance.getMdn())
                }
            }
            is UiResult.Failure -> (activity as StoreOfferActivity).showError(state.detail.messageServer)
            else -> {}
        }
    }
}
