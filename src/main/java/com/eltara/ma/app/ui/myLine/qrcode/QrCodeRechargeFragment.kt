/*
 * Shows recharge products grouped by category, lets the user pick one and hands the choice back or
 * forward. On view creation it attaches the adapter, observes the view model's recharge list and
 * requests it for the active line. Loading shows a shimmer, success flattens categories into
 * header and product rows, and failure shows an error popup. Submit either navigates to the QR
 * code screen with the selection in a bundle or stores it on the previous back stack entry and
 * pops. System back and header back both flag the previous entry with "backRecharge" before
 * popping.
 */
package com.eltara.ma.app.ui.myLine.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.QrCodeRechargeBinding
import app.image.findNavController as findNavControllerOrNull
import app.bravivex.BraviVexAdapter
import app.session.OfferManager
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.myLine.qrCode.QrCodeRechargeItem
import com.eltara.ma.app.data.models.myLine.qrCode.enums.QrCodeRechargeItemType
import com.eltara.ma.app.data.models.recharge.Product
import com.eltara.ma.app.data.models.recharge.CategorySimplifier
import com.eltara.ma.app.util.AnalyticsEvents
import callbacks.HomeCallbacks
import recharge.RechargeNavigator

class QrCodeRechargeFragment : Fragment(), HomeCallbacks {

    private lateinit var binding: QrCodeRechargeBinding
    private val viewModel by viewModels<QrCodeViewModel> { QrCodeViewModelFactory(this) }
    private val adapter by lazy { BraviVexAdapter(emptyList(), this) }
    private val args: QrCodeRechargeFragmentArgs by navArgs()

    /**
     * Every state except Loading, null included, shows the list. The view model's list is cleared
     * only after a Success or Failure has been handled, never after Loading.
     */
    private fun observeRechargeState(state: UiResult<ArrayList<Product>>?) {
        val displayedView = when (state) {
            is UiResult.Loading -> binding.shimmer
            else -> binding.list
        }

        // The flipper switches by child index, so the chosen view is looked up by its position
        // among the flipper's children.
        binding.contentFlipper.displayedChild = binding.contentFlipper.indexOfChild(displayedView)

        when (state) {
            is UiResult.Success -> {
                bindRechargeList(state.data)
                viewModel.clearRechargeList()
            }

            is UiResult.Failure -> {
                (activity as MainActivity).showErrorPopupConfig(
                    state.detail.messageServer,
                ) {
                    // Dismissing the error popup navigates up and leaves this screen.
                    popBackStack()
                }
                viewModel.clearRechargeList()
            }

            else -> {}
        }
    }

    private fun popBackStack() {
        findNavController().navigateUp()
    }

    /**
     * Flattens categories into one adapter list. For example, a category whose products are [A, B]
     * becomes the rows [header, B, A]. A null category entry still adds a header, with all
     * category fields null and no products under it.
     */
    private fun bindRechargeList(list: ArrayList<Product>) {
        val categories = CategorySimplifier(list)
        val newList = ArrayList<QrCodeRechargeItem>()
        // Each category becomes a header row followed by its products.
        for (item in categories.getCategoriesWithProducts()) {
            // asReversed reverses the display order. The category's pictoText is copied onto each
            // product row so it can travel with the selection.
            val products = item?.productsList?.asReversed()?.map {
                QrCodeRechargeItem(
                    productId = it.productId,
                    productName = it.productName,
                    productTypeName = it.productTypeName,
                    shortDescription = it.shortDescription,
                    description = it.description,
                    categories = it.categories,
                    pricing = it.pricing,
                    stock = it.stock,
                    promo = it.promo,
                    display = it.display,
                    seo = it.seo,
                    productSpecs = it.productSpecs,
                    isSelected = false,
                    lineSelected = it.lineSelected,
                    type = QrCodeRechargeItemType.RECHARGE,
                    pictoText = item.categorie.pictoText,
                    fromNotDisplayCard = false
                )
            }?.toMutableList() ?: ArrayList()
            val category = item?.categorie
            // Inserting at index 0 puts the header before its products. Headers carry
            // fromNotDisplayCard true and products false.
            products.add(
                0,
                QrCodeRechargeItem(
                    isSelected = false,
                    type = QrCodeRechargeItemType.CATEGORY,
                    catName = category?.catName,
                    logo = category?.catName,
                    catCode = category?.catCode,
                    pictoText = category?.pictoText,
                    description = category?.description,
                    fromNotDisplayCard = true
                ),
            )
            newList.addAll(products)
        }
        // Replaces the adapter's entire content with the rows built here.
        adapter.setItems(newList)
    }

    /**
     * Opening the QR code is handed off to RechargeNavigator with this fragment.
     */
    override fun navigateToQrCodeView() {
        RechargeNavigator.openQrCode(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = QrCodeRechargeBinding.inflate(inflater)

        // Scoped to this fragment's view lifecycle, so the callback is only active while this
        // screen is started. It is enabled from the start.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )

        return binding.root
    }

    /**
     * The adapter is given this fragment as its callbacks. This method toggles the submit button
     * from outside.
     */
    override fun onRechargeStateChanged(isEnabled: Boolean) {
        with(binding) {
            submitButton.isEnabled = isEnabled
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.list) {
            adapter = this@QrCodeRechargeFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Observing through viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.rechargeList.observe(viewLifecycleOwner, Observer(::observeRechargeState))
        // This runs on every view creation, so returning to this screen from the back stack
        // requests the list again.
        viewModel.getRechargeList(OfferManager.getActiveMdn())

        binding.header.setOnBackClickListener(::onBackClicked)
        binding.submitButton.setOnClickListener(::onRechargeClicked)
    }

    private fun onBackClicked(view: View) {
        navigateBack()
    }

    /**
     * findSelectedItem is called again at each use. With no selection, the analytics price is
     * null.
     */
    private fun onRechargeClicked(view: View) {
        AnalyticsEvents.trackSoldeQr(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            adapter.findSelectedItem()?.pricing?.finalPrice,
            "MI1303_select_recharge"
        )

        // The deeplink entry moves forward with the selection in a bundle. A missing selection
        // or value is sent as an empty string, as the target's arguments take no null.
        if (args.fromDeeplinkHome) {
            findNavController().navigate(
                ViewIds.actionQrCodeRechargeFragmentToDisplayMdnQrCodeFragment,
                bundleOf(
                    "fromdeeplink" to true,
                    "pictoText" to (adapter.findSelectedItem()?.pictoText ?: ""),
                    "finalPrice" to (adapter.findSelectedItem()?.pricing?.finalPrice ?: ""),
                    "productId" to (adapter.findSelectedItem()?.productId ?: "")
                )
            )
        } else {
            // Without a selection, nothing is stored under "selectedRechargeKey" and the screen is
            // simply popped.
            if (adapter.findSelectedItem() != null) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "selectedRechargeKey",
                    adapter.findSelectedItem()
                )
            }
            findNavController().popBackStack()
        }
    }

    /**
     * Uses the variant of findNavController that can return null; if it returns null, both steps
     * do nothing. Only the previous entry receives the "backRecharge" flag.
     */
    private fun navigateBack() {
        findNavControllerOrNull()?.previousBackStackEntry?.savedStateHandle?.set("backRecharge", true)
        findNavControllerOrNull()?.popBackStack()
    }
}
