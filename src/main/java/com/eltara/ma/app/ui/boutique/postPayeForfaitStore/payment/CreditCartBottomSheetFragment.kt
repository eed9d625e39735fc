/*
 * Shows a payment web page in a bottom sheet and reacts to navigation to the store's success or
 * failure pages by closing the sheet, and on success by opening the congratulations screen.
 * onCreateView inflates the binding. onViewCreated then runs initViews to read the cart and attach
 * the sheet behavior, and posts setupWebView to configure the page and load the "url" argument.
 * Every navigation request goes through handleUrl. The page's scroll offset is kept in scrollY so
 * the sheet callback can tell scrolling the page from dragging the sheet.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.payment

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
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
import app.databinding.PaymentWebViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import app.smartlook.setSensitive
import logging.Logger

class CreditCartBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: PaymentWebViewBinding
    private var behavior: BottomSheetBehavior<View>? = null
    /**
     * Vertical scroll offset last reported by the web view; it stays 0 until the page scrolls.
     */
    private var scrollY = 0
    private var cart: CartResponse? = null

    private fun initViews() {
        binding.scrollView.setSensitive(true)
        cart =
            arguments?.run {
                // API 33 and later use the typed lookup; older versions cast the raw value, which
                // gives null when the "cart" key is absent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable("cart", CartResponse::class.java)
                } else {
                    getSerializable("cart") as CartResponse?
                }
        }
        binding.apply {
            setupBottomSheet()
            closeButton.setOnClickListener {
                dismiss()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            displayZoomControls = true
            setGeolocationEnabled(true)
        }

        // Enable cookies
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

        binding.webView.settings.apply {
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }

        // Enable debugging on debuggable builds
        val debuggable = ((context?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // With no context the flags default to 0, so debugging is off; this static setting applies
        // to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(debuggable)
        binding.webView.settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

        try {
          // A missing "url" argument leaves the page blank; an exception from loading is logged,
          // not rethrown.
          arguments?.getString("url")?.let {
              binding.webView.loadUrl(it)
          }
        } catch (e: Exception) {
            Logger.d("getConfigurationData").printStackTrace(e)
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hide progress bar
                binding.progressBar.visibility = View.INVISIBLE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Show progress bar
                binding.progressBar.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // handleUrl may dismiss the sheet, but the result still comes from the base class,
                // which lets the WebView load the request itself.
                request?.url?.let { handleUrl(it.toString()) }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        binding.webView.onScrollChangedCallback = object : ObservableWebView.ScrollCallback {
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                scrollY = t
            }
        }
    }

    private fun matchesStorePath(url: String, path: String): Boolean {
        val uri = Uri.parse(url)
        val host = uri.host ?: return false
        // Takes the exact host or any subdomain, ignoring case: "pay.store.example" matches,
        // "store.example.other.com" does not, and a URL without a host never matches.
        val onStoreHost = host.equals("store.example", ignoreCase = true) ||
            host.endsWith(".store.example", ignoreCase = true)
        return onStoreHost && (uri.path ?: "").startsWith(path)
    }

    /**
     * Success is checked before failure; any other URL, including other pages on the store host,
     * is ignored.
     */
    fun handleUrl(url: String) {
        when {
            matchesStorePath(url, "/success") -> {
                dismiss()
                navigateToOffers()
            }

            matchesStorePath(url, "/fail") -> {
                dismiss()
            }

            else -> {}
        }
    }

    /**
     * The step is reset and its progress set to 100 even when there is no cart; the
     * congratulations screen opens only when both the arguments and cart are non-null.
     */
    fun navigateToOffers() {
        FirstPostPayForfaitFragment.instance.clearState()
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress = 100
        // Recap values go through toString, so a null recap or field arrives as "null". offerType
        // falls back to "". isFromEsim is true only when "sim_type" equals the eSIM type value.
        arguments?.let { params ->
            cart?.let { cart ->
                FirstPostPayForfaitFragment.instance.buildRecapData(cart).let { recap ->
                    StoreOfferActivity.instance.openFelicitationsFragment(
                        espece = false,
                        price = recap?.espece.toString(),
                        additionalPrice = recap?.additinalPrice.toString(),
                        total = cart.total.toString(),
                        fmd = recap?.fmd.toString(),
                        offerType = params.getString("PARAM_STORE") ?: "",
                        cart = cart,
                        refNumber = params.getString("refNumber"),
                        mdn = params.getString("mdn"),
                        isFromEsim = params.getString("sim_type") == SIMType.ESIM.type
                    )
                }
            }
        }
    }

    fun setupBottomSheet() {
        val parent = binding.container.parent
        val bottomSheet = parent as? View

        // If the container's parent is not a View, no behavior is attached, and the drag and hide
        // handling never runs.
        if (bottomSheet == null) {
            return
        }
        behavior = BottomSheetBehavior.from(bottomSheet)
        behavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // A drag that starts while the page is scrolled down (scrollY > 0) requests the
            // expanded state. At scrollY 0 the sheet can be dragged away, and reaching hidden
            // dismisses the fragment.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when {
                    (newState == BottomSheetBehavior.STATE_DRAGGING && scrollY > 0) -> {
                        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                    newState == BottomSheetBehavior.STATE_HIDDEN -> {
                        dismiss()
                    }
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.credit_cart_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        // initViews has already run when this fires, so cart is set before any page can reach
        // handleUrl.
        Handler(Looper.getMainLooper())
            .postDelayed({ setupWebView() }, 300) // 300ms delay
    }
}
