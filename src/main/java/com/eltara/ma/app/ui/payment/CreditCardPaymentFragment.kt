/*
 * Shows a card payment page in a WebView and turns the page's redirects into app navigation and
 * analytics. onViewCreated copies the payment response from the navigation arguments, then
 * setupWebView loads its URL. It also installs a client that passes every requested URL to
 * redirect. redirect matches success and failure return addresses with isReturnUrl; on success it
 * logs an analytics event through trackPaymentSuccess and opens a confirmation screen. Failure and
 * the close button go back either through SignatureFragment or by navigating up, depending on
 * AppState.sessionActive.
 */
package com.eltara.ma.app.ui.payment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.WebViewBinding7
import app.image.TextUtils
import app.migration.tracking.MigrationAnalytics
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.payment.CreditCardPaymentUrlResponse
import com.eltara.ma.app.ui.identification.SignatureFragment
import com.eltara.ma.app.ui.myLine.offerForfait.PaimentforfaitFragment
import com.eltara.ma.app.ui.recharge.RechargeFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import analytics.AnalyticsTracker
import app.smartlook.setSensitive
import app.session.OfferManager
import logging.Logger
import kotlinx.coroutines.launch

/**
 * The fragment reads shared state from AppState and OfferManager and reaches other screens through
 * their static instances, not through callbacks passed in.
 */
class CreditCardPaymentFragment : Fragment() {


    /**
     * Assigned in onCreateView and used until onDestroyView, so it must not be touched before the
     * view is inflated.
     */
    lateinit var binding: WebViewBinding7
    /**
     * Copied from args in onViewCreated; setupWebView reads its url, so that copy has to happen
     * first.
     */
    lateinit var response: CreditCardPaymentUrlResponse
    /**
     * Supplies the payment response and the fromFacture and fromRecharge flags that decide which
     * totals are tracked.
     */
    val args: CreditCardPaymentFragmentArgs by navArgs()



    override fun onDestroyView() {
        // The WebView is stopped and destroyed so the page does not keep running after the view is gone.
        binding.webView.stopLoading()
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_credit_card_payment, container, false)
        // The payment screen is marked as having requested a signature only when its instance
        // exists and is attached; otherwise nothing is flagged.
        if (PaimentforfaitFragment.isInitialized()) {
            val parentFragment = PaimentforfaitFragment.getInstance()
            if (parentFragment.isAdded) {
                parentFragment.setSignatureRequested(true)
            }
        }

        // Adjust-resize makes the window shrink when the soft keyboard opens, so the page's input
        // fields can stay in view.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        response = args.reponse
        binding.scroll.setSensitive(true)
        setupWebView()
        binding.closeButton.setOnClickListener { onCancelClicked() }
        // Returning false leaves every touch unconsumed, so the WebView still scrolls and handles
        // taps itself.
        binding.webView.setOnTouchListener { _, _ ->
            false
        }
    }

    private fun setupWebView() {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.displayZoomControls = true
        webSettings.setGeolocationEnabled(true)
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // redirect runs on each navigation request, but its result does not change the
                // return value, so the WebView still follows the default loading decision.
                request?.url?.toString()?.let { url -> redirect(url) }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // If the response has no URL, nothing is loaded and the page stays blank.
        response.url?.let { binding.webView.loadUrl(it) }
    }

    /**
     * Only https URLs with a host are matched. The host is lowercased and must be, or be a subdomain of,
     * "shop.example" or "operator.example" (the hosts of the return addresses the app sends: bills, recharge), and the path must start with the prefix.
     */
    private fun isReturnUrl(url: String, pathPrefix: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme != "https") return false
        val host = uri.host?.lowercase() ?: return false
        return (host == "shop.example" || host.endsWith(".shop.example") || host == "operator.example" || host.endsWith(".operator.example")) && (uri.path ?: "").startsWith(pathPrefix)
    }

    // Reacts to the payment page's success / fail redirect URLs
    fun redirect(url: String) {
        when {
            isReturnUrl(url, "/success") -> {
                val uri = Uri.parse(url)
                // The reference comes from the return URL itself and may be null if the parameter
                // is absent.
                val extractedRefNumber = uri.getQueryParameter("refNumber")
                val bundle = Bundle().apply {
                    putString("refNumber", extractedRefNumber)
                    putBoolean("fromCartBancaire", true)
                    putString("paymentMethode", "facture")
                }
                trackPaymentSuccess()

                // When a balance alert was shown, the change-number screen opens without the
                // reference bundle.
                if (AppState.balanceAlertShown){
                    findNavController().navigate(ViewIds.finalChangeNumberFragment)
                }else {
                    findNavController().navigate(
                        ViewIds.finalPanierFragment,
                        bundle
                    )
                }
            }

            isReturnUrl(url, "/fail") -> {
                Logger.tag("tag").log("shouldOverrideUrlLoading:$url ")
                if (AppState.sessionActive) {
                    // The failure path reports the reference from the original response, not one
                    // taken from the fail URL.
                    val refNumberForReturn = args.reponse.refNumber
                    MigrationAnalytics.trackPaymentFailed(refNumberForReturn)
                    // If the session is active but SignatureFragment is not initialized or not
                    // added, the failure is tracked and no navigation happens.
                    if (SignatureFragment.isInitialized()) {
                        val signatureFragment = SignatureFragment.instance
                        if (signatureFragment.isAdded) {
                            signatureFragment.navigateAfterPayment()
                        }
                    }
                } else {
                    // withResumed delays the navigation until the fragment is at least resumed, so
                    // a redirect that arrives while it is paused is applied after it resumes.
                    lifecycleScope.launch {
                        lifecycle.withResumed {
                            findNavController().navigate(ViewIds.navigateUp)
                        }
                    }
                }
            }
        }
    }

    private fun onCancelClicked() {
        val contentValue = RechargeFragment.calculateCartTotal(AppState.cachedLines)
        val param = Bundle().apply {
            putString("valeur_panier", contentValue.toString())
        }
        // Same routing as the failure redirect, but with no analytics; with an active session and
        // a detached SignatureFragment the button does nothing.
        if (AppState.sessionActive && SignatureFragment.isInitialized()) {
            val signatureFragment = SignatureFragment.instance
            if (signatureFragment.isAdded) {
                signatureFragment.navigateAfterPayment()
            }
        } else {
            findNavController().navigate(ViewIds.navigateUp)
        }
    }

    fun trackPaymentSuccess() {
        val context = requireContext()

        // Plan prices are summed with missing prices counted as 0, so prices 100 and 49.5 give
        // "149.5".
        val amount = if (args.fromFacture) {
            AppState.cachedPlans?.sumOf { it.price?.toDouble() ?: 0.0 }.toString()
        } else null

        // Final prices of the cached lines are summed as integers, with a missing price counted as
        // 0.
        val value = if (args.fromRecharge) {
            AppState.cachedLines?.sumOf { it.pricing?.finalPrice?.toInt() ?: 0 }.toString()
        } else null

        val line = OfferManager.getActiveLine()


        val offer = line?.offerName?.lowercase()

        val offertype = line?.offerType?.lowercase()
        val plantype = line?.planType?.uppercase()



        // Segment and subscription type are lowercased and then passed to capitalizeFirst, so
        // "PREPAID" becomes whatever capitalizeFirst makes of "prepaid".
        val segment1 = line?.segment
            ?.lowercase()
            ?.let { TextUtils.capitalizeFirst(it) }

        val subscriptionTypeformatter = line?.subscriptionType
            ?.lowercase()
            ?.let { TextUtils.capitalizeFirst(it) }




        // Product names are joined with ";" and a missing name becomes empty, so A, null, B gives
        // "A;;B"; an empty list gives null.
        val products = if (args.fromRecharge) {
            AppState.cachedLines
                ?.map { it.productName ?: "" }
                ?.takeIf { it.isNotEmpty() }
                ?.joinToString(";")
        } else null

        val data = AnalyticsEvents.buildPaymentBundle(
            context = context,
            paymentMode = "cartebancaire",
            billsAmount = amount,
            rechargesAmount = value,
            offerName = offer,
            offerType = offertype,
            planType = plantype,
            segment = segment1,
            subscriptionType = subscriptionTypeformatter,
            rechargeType = products
        )

        // The event is sent under one fixed name; the values built above that are null are handed
        // to buildPaymentBundle as null.
        AnalyticsTracker.logEvent(
            "M312_P_CB_r\u00e9ussi",
            data
        )
    }

}
