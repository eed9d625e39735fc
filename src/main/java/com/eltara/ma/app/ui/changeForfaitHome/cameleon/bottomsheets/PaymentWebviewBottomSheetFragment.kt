/*
 * Shows a payment web page inside a bottom sheet and turns navigation to result pages into
 * callbacks. After the view is created, setupViews wires the sheet behaviour and the close button,
 * and two delayed posts both reach setupWebView, whose webViewSetUp flag lets only the first
 * configure the view and load navArgs.url. handleUrl checks each URL the page navigates to and, on
 * a success or fail page, pops this sheet and asks navArgs.handler to open the matching sheet. The
 * paymentHandled and dismissable flags are shared by the sheet callback, the close button and
 * onCancel, and they decide whether cancelling resets the offer steps.
 */
package com.eltara.ma.app.ui.changeForfaitHome.cameleon.bottomsheets

import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.common.design.customViews.ObservableWebView
import app.databinding.ObservableWebPageBinding
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferStepsFragment
import java.util.Locale

class PaymentWebviewBottomSheetFragment: BottomSheetDialogFragment() {

    private val navArgs: PaymentWebviewBottomSheetArgs by navArgs()
    private lateinit var binding: ObservableWebPageBinding
    private lateinit var bottomSheetBehavior : BottomSheetBehavior<View>
    private var dismissable = true
    /**
     * Last vertical offset reported by the web view; a value above zero means the page is not at
     * its top.
     */
    private var scrollY : Int = 0
    /**
     * Set only when handleUrl matches a result page; it stops onCancel from moving the offer steps
     * back.
     */
    private var paymentHandled = false
    private var webViewSetUp = false

    private fun setupBottomSheetBehavior() {
        binding.toolbarLayout.parent as? View
        bottomSheetBehavior = BottomSheetBehavior.from(view?.parent as ViewGroup)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // While the page is scrolled down, a drag is turned back into the expanded state,
                // so a downward swipe scrolls the page instead of collapsing the sheet.
                if (newState == BottomSheetBehavior.STATE_DRAGGING && scrollY > 0) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else if(newState == BottomSheetBehavior.STATE_HIDDEN){
                    paymentHandled = false
                    dismissable = false
                    dismiss()
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {/* no op */}
        })
    }

    fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        paymentHandled = false
        dismissable = false
        dismiss()
    }

    fun loadWebViewLater() { setupWebView() }

    fun loadWebViewOnCreate() { setupWebView() }

    private fun setupWebView(){
        // Both delayed posts end up here, so the second call finds the flag set and returns
        // without loading the page again.
        if (webViewSetUp) return
        webViewSetUp = true
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.displayZoomControls = true
        webSettings.setGeolocationEnabled(true)
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
        WebView.setWebContentsDebuggingEnabled(false)
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        binding.webView.loadUrl(navArgs.url)
        binding.webView.webViewClient = object : WebViewClient(){
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.INVISIBLE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(
                webview: WebView,
                webResourceRequest: WebResourceRequest
            ): Boolean {
                val url = webResourceRequest.url.toString()
                handleUrl(url)
                // Returning false lets the web view load every URL itself; handleUrl only watches
                // for result pages and does not block them.
                return false
            }
        }
        binding.webView.setOnScrollChangedCallback(object : ObservableWebView.ScrollChangedCallback {
            override fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int)
            { scrollY = t }
        })
    }

    private fun setupViews(){
        setupBottomSheetBehavior()
        binding.backButton.setOnClickListener{ onCloseClicked(it) }
        Handler(Looper.getMainLooper()).postDelayed({ loadWebViewLater() }, 300)
    }

    private fun isPaymentResultUrl(url: String, result: String): Boolean {
        val uri = Uri.parse(url)
        // A URL with no host, such as a relative or malformed one, never counts as a result page.
        val host = uri.host?.lowercase(Locale.ROOT) ?: return false
        // The host is lowercased first, so it matches in any case, and endsWith on the dotted
        // suffix also accepts any subdomain.
        val onPaymentHost = host == "shop.example" || host.endsWith(".shop.example")
        // The path is a prefix test, so with result "fail" both /fail and /failure/x match.
        return onPaymentHost && uri.path?.startsWith("/$result") == true
    }

    private fun handleUrl(url: String){
        if(isPaymentResultUrl(url, "success")){
            paymentHandled = true
            dismissable = false
            findNavController().navigateUp()
            navArgs.handler.showPaymentSuccessBottomSheet()
        } else if (isPaymentResultUrl(url, "fail")){
            paymentHandled = true
            dismissable = false
            findNavController().navigateUp()
            navArgs.handler.showPaymentMethodBottomSheet()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Steps go back to step 2 when no result page was handled, or when dismissable is still
        // true because neither the close button nor a sheet swipe has run yet.
        if(!paymentHandled || dismissable){
            ChangeOfferStepsFragment.instance?.updateStep(2, "offerStep")
        }
        // dismiss is skipped when the close button, a sheet swipe or a result page has already
        // closed the sheet.
        if(dismissable) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws unless the inflated layout produces an ObservableWebPageBinding.
        binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.credit_card_webview_bottom_sheet, container, false) as ObservableWebPageBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // This repeats the delayed request already posted by setupViews; the webViewSetUp flag
        // makes it a no-op when it runs second.
        Handler(Looper.getMainLooper()).postDelayed({ loadWebViewOnCreate() }, 300)
    }
}
