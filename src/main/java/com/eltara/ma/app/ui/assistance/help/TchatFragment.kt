/*
 * Shows a chat session in a WebView, built from the values that InfoTchatFragment stored in
 * AppState. loadChatHtml takes a single timestamp and hashes it together with the user fields and
 * fixed site values into an MD5 token. It then fills an inline HTML template, whose onload handler
 * passes everything to an external chat script. setupWebView must run first: it enables
 * JavaScript, resets cookies, reveals the WebView once loading completes and fills a day/date
 * header. AppState.profileData must be non-null, because its email is dereferenced with !!.
 */
package com.eltara.ma.app.ui.assistance.help

import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.util.AppState
import app.databinding.WebContentBinding
import app.image.handleBackPress
import logging.Logger
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TchatFragment : Fragment() {
    private lateinit var binding: WebContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireParentFragment().handleBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tchat, container, false)
        // The settings are applied before loading the page. Without JavaScript enabled first, the
        // page's onload chat() call would not run.
        setupWebView()
        loadChatHtml()
        return binding.root
    }

    fun loadChatHtml() {

        // The same formatted string goes into both the token hash and the [date] placeholder, so
        // the token matches the date the page reports.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        val date = sdf.format(Calendar.getInstance().time)
        // Request token: MD5 of the salt followed by the chat fields
            val raw = "YOUR_CHAT_TOKEN_SALT" + date + AppState.selectedLabel + AppState.pendingOrderId + AppState.profileData!!.email + AppState.selectedOfferTitle + "chat.html" + "selfcare"
        // The hash uses the raw values, while the page receives the escaped ones. A null AppState
        // field becomes the text "null" in both places, because string concatenation and
        // toString() render null the same way.
        val rawChatToken = computeMd5(raw)

        val htmlContent = """<!DOCTYPE html>
<html>
<head>
    <title>Chat</title>
    <script type='text/javascript' src='https://cdnjs.cloudflare.com/ajax/libs/jquery/3.4.1/jquery.js'></script>
    <script src='https://chat.operator.example/Ceritek/chat.ceritek.js' type='text/javascript'></script>
    <style type='text/css'> .gwc-drag-handle{display: none}.gwc-chat-embedded-window{width: 100%;margin-top:0px; top: 0; left: 0;right: 0; border: 0px !important;} .gwc-chat-window-controls{display: none;} .gwc-chat-branding { height: 36px; padding: 8px 0px; } .gwc-chat-message { background: white; margin: 3px 0 18px; height: auto; min-height:60px; border-radius: 10px; }  .gwc-chat-message-input { width: 100%; height: 50px; margin: 0; padding: 10px; resize: none; border: 1px solid #8184883D !important; border-radius: 25px; background: #fff !important; box-sizing: border-box; } .gwc-chat-message-text { padding: 10px; overflow-wrap: break-word; } .gwc-chat-message-container { position: absolute; top: 63px; left: 10px; right: 10px; bottom: 93px; padding: 2px 10px; overflow: auto; border: 0px !important; background: transparent !important; } .gwc-chat,.gwc-chat div, .gwc-chat input, .gwc-chat textarea, .gwc-chat button { -webkit-box-sizing: border-box; -moz-box-sizing: border-box; box-sizing: border-box; font: 400 normal normal 14px/22px Tahoma,sans-serif; text-align: left; } .gwc-chat-logo {    width: 100px; height: 25px; background: url() 0 0 no-repeat; }
     </style>
</head>
<body onload='chat()'>

<script type='text/javascript'>
    function chat() {

        var lastname = '[lastname]';
        var firstname = '[firstname]';
        var mail = '[mail]';
        var mdn = '[mdn]';
        var siteweb = '[siteweb]';
        var token = '[token]';
        var date = '[date]';
        var webPage = '[webPage]';
        var message = '[message]';

        startChatNoReg_ELTARA (lastname, firstname, mail, mdn, webPage, token, siteweb, date, message);
    }
</script>

</body>
</html>"""

        // Only the user-supplied values are escaped. siteweb and webPage are fixed literals, the
        // date holds only digits, dashes, colons and a space, and the token is lowercase hex.
        val chatFormHtml = htmlContent
            .replace("[lastname]", escapeJs(AppState.selectedLabel.toString()))
            .replace("[firstname]", escapeJs(AppState.pendingOrderId.toString()))
            .replace("[mdn]", escapeJs(AppState.selectedOfferTitle.toString()))
            .replace("[siteweb]", "selfcare")
            .replace("[webPage]", "chat.html")
            .replace("[date]", date)
            .replace("[token]", rawChatToken)
            .replace("[mail]", escapeJs(AppState.profileData!!.email))
            .replace("[message]", escapeJs(AppState.selectedOperation.toString()))

        // The http base URL gives the page a real http origin instead of an opaque one. Passing
        // null as the history URL leaves no separate entry to navigate back to.
        binding.webView.loadDataWithBaseURL(
            "http://localhost/",
            chatFormHtml,
            "text/html",
            "UTF-8",
            null
        )
    }

    // Escapes a value placed inside a single-quoted JavaScript string literal
    private fun escapeJs(value: String): String =
        value.replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("<", "\\x3C")

    /**
     * input.toByteArray() encodes as UTF-8, so non-ASCII names hash by their UTF-8 bytes.
     */
    fun computeMd5(input: String): String {
        val bytes = MessageDigest.getInstance("MD5").digest(input.toByteArray())
        // BigInteger with signum 1 keeps the value positive, and toString(16) drops leading zeros.
        // padStart restores the fixed 32 hex characters of a 16-byte digest. For example, a digest
        // beginning with byte 0x0a prints as "a…" with 31 characters and is padded back to "0a…".
        return BigInteger(1, bytes).toString(16).padStart(32, '0')
    }

    fun setupWebView() {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.displayZoomControls = true
        CookieManager.getInstance().setAcceptCookie(true)
        // CookieManager is a process-wide singleton, so this clears every WebView cookie in the
        // app, not just this page's. The null callback means completion is not awaited.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
        webSettings.setAllowFileAccessFromFileURLs(true)
        // Remote inspection is turned on only when the app was built with the debuggable flag.
        WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(message: ConsoleMessage): Boolean {
                Logger.tag("MyApplication").log("%s -- From line %s of %s", message.message(), message.lineNumber(), message.sourceId())
                // Returning true marks the console message as handled, so the WebView does not log
                // it again itself.
                return true
            }
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress can report 100 more than once. Each time, the page is scrolled back to
                // the top and the WebView is made visible.
                if (newProgress == 100){
                    view.scrollTo(0,0)
                    binding.webView.visibility = View.VISIBLE
                }
            }
        }
        updateDateTime()

        binding.backButton.setOnClickListener {
            // deeplinkView is cleared before popping, so the shared MainActivity field no longer
            // holds a value when the user leaves the chat.
            MainActivity.deeplinkView = ""
            findNavController().popBackStack()
        }
    }


    fun updateDateTime() {
        try {
            // java.time's LocalDateTime needs API 26 or higher. Older devices take the
            // SimpleDateFormat and Calendar branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val currentDateTime = LocalDateTime.now()
                val formattedDate = currentDateTime.format(DateTimeFormatter.ofPattern("dd.MM.yyyy. HH:mm:ss"))
                binding.titleText.text = formattedDate
                val date = Date()
                val sdfDay = SimpleDateFormat("EEEE", Locale.ROOT)
                val dayOfWeekName = sdfDay.format(date)
                // Locale.ROOT yields English day names, which are uppercased, and Month prints as
                // its enum name. For example, a Monday on March 3 shows "MONDAY 3 MARCH".
                binding.titleText.text = "${dayOfWeekName.uppercase(Locale.getDefault())} ${currentDateTime.dayOfMonth} ${currentDateTime.month}"
            } else {
                val date = Date()
                val currentDateTime = SimpleDateFormat("MMM dd yyyy HH:mma", Locale.ROOT).format(date)
                binding.titleText.text = currentDateTime
                val currentDayDate = Date()
                val sdfDay = SimpleDateFormat("EEEE", Locale.ROOT)
                val dayOfWeekName = sdfDay.format(currentDayDate)
                binding.titleText.text = "${dayOfWeekName.uppercase(Locale.getDefault())} ${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)} ${Calendar.getInstance().get(Calendar.MONTH)}"
            }
        } catch (e: Exception) {
            // Any formatting failure is logged and leaves the header empty, so chat loading still
            // continues.
            Logger.tag("TchatFragment").error(e)
            binding.titleText.text = ""
        }

    }

}
