/*
 * Lets the user pick a payment method for the cart and routes to the matching next screen.
 * onViewCreated builds a single card entry, shows the footer total, disables the pay button and
 * sets up the list and click handlers. The adapter reports choices back through
 * onFavouriteToggled, which stores canPay and the chosen position and enables the button. Pressing
 * pay logs an analytics event and navigates by selectedPaymentIndex, while the header and back
 * button return to the previous screen, the header logging a modification event first.
 */
package com.eltara.ma.app.ui.bills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.payment.PaymentItem
import com.eltara.ma.app.ui.dashboard.FavouriteToggleListener
import com.eltara.ma.app.ui.payment.PaymentAdapter
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import analytics.AnalyticsTracker
import androidx.core.content.ContextCompat
import app.image.capitalizeFirst
import app.databinding.ShimmerListBinding7
import androidx.core.os.bundleOf
import app.session.OfferManager

class SecondPanierBillFragment : Fragment(),
    FavouriteToggleListener {
    /**
     * Both are written only by onFavouriteToggled. Until it runs, canPay is false, so the pay
     * handler does nothing even though the index defaults to 0.
     */
    var canPay = false
    var selectedPaymentIndex = 0
    lateinit var binding: ShimmerListBinding7
    lateinit var secondPanierAdapter: PaymentAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_second_panier, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hide shimmer, show list
        binding.shimmerContainer.visibility = View.GONE
        binding.listView.visibility = View.VISIBLE
        // Only one entry, with id 0, is built here.
        val items = mutableListOf<PaymentItem>(
            PaymentItem(
                id = 0,
                title = getString(StringResources.carte_bancaire),
                image = DrawableIds.carte_bancaire,
                imageEnable = DrawableIds.carte_bancaire,
                isSelected = false
            )
        )
        // Set footer total
        if (AppState.getScreenDensity() > 0) {
            binding.footerText.text = String.format("%.2f", AppState.getScreenDensity()) + " Dh"
        } else if (AppState.getScaleFactor() > 0) {
            binding.footerText.text = String.format("%.2f", AppState.getScaleFactor()) + " Dh"
        }

        // Disable pay button until a payment method is selected
        binding.emptyText.isEnabled = false

        // This fragment is passed as the listener, so selections reach onFavouriteToggled.
        secondPanierAdapter = PaymentAdapter(context, items, this)
        val recyclerView = binding.listView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = secondPanierAdapter

        // Stops the parent from intercepting touches so the list scrolls by itself, and consumes
        // every event.
        recyclerView.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
            true
        }

        binding.backButton.setOnClickListener { v ->
             findNavController().navigateUp()

        }
        binding.headerLayout.setOnClickListener { v ->
            val ctx = requireContext()
            // Sums prices as Double, reading a null price as "0.0". If the cached list itself is
            // null, the safe call makes the result null and toString sends the text "null". Prices
            // "100" and "20.5" give "120.5".
            val content = AppState.getCachedPlans()?.sumOf { (it.price ?: "0.0").toDouble() }.toString()
            val activeLine = OfferManager.getActiveLine()
            val offerType = activeLine?.offerType?.lowercase()
            val fournisseur = activeLine?.offerName?.lowercase()
            val segment = activeLine?.segment?.lowercase()?.capitalizeFirst()
            val subscriptionType = activeLine?.subscriptionType?.lowercase()?.capitalizeFirst()
            val planType = activeLine?.planType?.uppercase()

            val params = AnalyticsEvents.buildPaymentBundle(
                context = ctx,
                billsAmount = content,
                offerName = fournisseur, offerType = offerType,
                planType = planType, segment = segment,
                subscriptionType = subscriptionType
            )
            AnalyticsTracker.logEvent("M302_P_Modification_panier", params)

             findNavController().navigateUp()

        }

        // Marks the email-input destination as reached from the bill flow. The other branches
        // build the same flag with bundleOf.
        val bundle = Bundle()
        bundle.putBoolean("fromFacture", true)

        binding.emptyText.setOnClickListener { v ->

            val ctx = requireContext()
            // Computed the same way as in the header handler, including the "null" text when no
            // list is cached.
            val factureTotal = AppState.getCachedPlans()?.sumOf { (it.price ?: "0.0").toDouble() }.toString()

            val activeLine = OfferManager.getActiveLine()
            val offerType = activeLine?.offerType?.lowercase()
            val fournisseur = activeLine?.offerName?.lowercase()
            val segment = activeLine?.segment?.lowercase()?.capitalizeFirst()
            val subscriptionType = activeLine?.subscriptionType?.lowercase()?.capitalizeFirst()
            val planType = activeLine?.planType?.uppercase()

            val baseParams = AnalyticsEvents.buildPaymentBundle(
                context = ctx,
                billsAmount = factureTotal,
                offerName = fournisseur, offerType = offerType,
                planType = planType, segment = segment,
                subscriptionType = subscriptionType
            )

            // Each index is tested on its own: 0 goes to email input, 1 goes to
            // facturePanierFragment with no arguments, 2 goes to carteRechargeFragment with the
            // event logged after navigating, and 5 goes to the third panier screen. Any other
            // index does nothing.
            if (canPay) {
                if (selectedPaymentIndex == 0) {
                    AnalyticsTracker.logEvent("M304_P_choix_mode_paiement", baseParams)
                    findNavController().navigate(
                        ViewIds.action_navigate_to_email_input,
                        bundle
                    )
                }
                if (selectedPaymentIndex == 1) {
                    AnalyticsTracker.logEvent("M305_P_choix_RF", baseParams)
                    findNavController().navigate(ViewIds.facturePanierFragment)
                }
                if (selectedPaymentIndex == 2) {
                    findNavController().navigate(ViewIds.carteRechargeFragment, bundleOf("fromFacture" to true))
                    AnalyticsTracker.logEvent("M307_P_choix_CR", baseParams)
                }

            }
            if (canPay) {
                if (selectedPaymentIndex == 5) {
                    AnalyticsTracker.logEvent("M306_P_choix_SD", baseParams)
                    findNavController().navigate(
                        ViewIds.action_secondPanierFragment_to_thirdPanierFragment, bundleOf("fromFacture" to true))
                }
            }
        }
    }

    /**
     * Redraws the whole list, records the choice and applies the purple background whatever canPay
     * is. The button is enabled only when canPay is true.
     */
    override fun onFavouriteToggled(canPay: Boolean, position: Int) {
        secondPanierAdapter.notifyDataSetChanged()
        this.canPay = canPay
        selectedPaymentIndex = position
        binding.emptyText.background = ContextCompat.getDrawable(requireContext(), DrawableIds.gradient_deep_purple_bg)
        binding.emptyText.isEnabled = canPay
    }
}
