/*
 * Shows a payment page in a WebView and reports the outcome to the handler passed in the
 * navigation arguments. onCreateView fills the binding's header values and registers a system back
 * callback. onViewCreated then sets the title and the header's back button, configures the WebView
 * and loads args.url. While pages load, a view flipper switches between a loading bar and the web
 * container. Each URL routed through shouldOverrideUrlLoading is checked for success or failure
 * addresses. Back presses and results both navigate up first and then call the handler.
 */
package com.eltara.ma.app.common.design.basefragments

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.PaymentWebviewFragmentBinding
import logging.Logger

open class EltaRaPaymentWebViewFragment : Fragment() {
    lateinit var binding: PaymentWebviewFragmentBinding
    /**
     * navArgs reads the fragment's arguments lazily on first access.
     */
    val args: EltaRaPaymentWebViewFragmentArgs by navArgs()

    // Closes the page and reports the outcome once the payment redirect is reached
    private fun handlePaymentResult(url: String) {
        try {
            when {
                // contains matches the substring anywhere in the URL, including its query part.
                // The isAdded check keeps findNavController from running on a detached fragment.
                url.contains("payment.example/success") && isAdded -> {
                    // navigateUp() runs before the handler, so the callback fires after navigation
                    // has been requested.
                    findNavController().navigateUp()
                    args.handler.onSuccess()
                }

                url.contains("payment.example/fail") && isAdded -> {
                    findNavController().navigateUp()
                    args.handler.onFailure()
                }
            }
        } catch (e: Exception) {
            // Exceptions from navigation or the handler are logged and swallowed, so they never
            // propagate back into the WebViewClient callback.
            Logger.tag("EltaRaPaymentWebViewFragment").error(e)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(url: String) {
        // The CookieManager calls inside this block act on the process-wide cookie manager, not on
        // these settings; third-party cookies are enabled for this WebView only.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            displayZoomControls = true
            setGeolocationEnabled(true)
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
            // This is a static switch, so it applies to every WebView in the process.
            WebView.setWebContentsDebuggingEnabled(false)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }
        binding.webView.loadUrl(url)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // indexOfChild looks up the position at runtime, so the order of the flipper's
                // children does not matter.
                binding.viewFlipper.displayedChild =
                    binding.viewFlipper.indexOfChild(binding.webContainer)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.viewFlipper.displayedChild =
                    binding.viewFlipper.indexOfChild(binding.loadingBar)
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(
                webview: WebView, request: WebResourceRequest
            ): Boolean {
                // A matching URL closes the screen and notifies the handler before the page load
                // continues.
                handlePaymentResult(request.url.toString())
                // Returning false lets the WebView load the URL itself, so the result page still
                // starts loading after navigation has been requested.
                return false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with the context's inflater and no parent container, not with the inflater
        // passed in.
        binding = PaymentWebviewFragmentBinding.inflate(LayoutInflater.from(requireContext()))
        binding.apply {
            webUrl = args.header
            pageTitle = args.title
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed;
        // while active it consumes the system back press.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner
        )
        {
            findNavController().navigateUp()
            args.handler.onBackPress()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setWording(args.title)
        binding.header.setOnBackClickListener {
            this@EltaRaPaymentWebViewFragment.findNavController().navigateUp()
            this@EltaRaPaymentWebViewFragment.args.handler.onBackPress()
        }
        // Called after the header is set up, so the title is in place before the first page starts
        // loading.
        setupWebView(args.url)
    }
}
