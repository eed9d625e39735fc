/*
 * Hosts a web game in a WebView, loading the link passed in the navigation arguments. When the
 * page finishes loading without a main-frame HTTP error, it reports the game start to the view
 * model. When the page tries to open a URL containing a result keyword, it either leaves the
 * screen (cancel) or posts a participation request. The view model's participation results drive
 * the progress indicator and a result bottom sheet. A full-screen window flag is added in
 * onCreateView and cleared in onDestroy, and back presses pop two destinations.
 */
package com.eltara.ma.app.ui.services.gaming

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.os.bundleOf
import app.callbacks.VoucherDialogParams
import app.databinding.WebViewBinding3
import app.di.getAppComponent
import app.localization.LocalizedMessages
import logging.Logger
import app.session.OfferManager
import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.renveLin.ParticipateResponse
import com.eltara.ma.app.ui.services.gaming.dialogs.InwiGameStateDialogFragment
import com.eltara.ma.app.util.AppUtils
import org.json.JSONObject

/**
 * Implements VoucherDialogParams only through handleBack, which shares the two-step exit used by
 * the system back button.
 */
internal class GameLauncherFragment : Fragment(), VoucherDialogParams {

    //region private
    private val resultKeywords: List<String> = listOf("winner", "loser", "cancel")
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WebViewBinding3
    /**
     * Set only by a main-frame HTTP error and never reset, so once it is true onPageFinished stops
     * calling startGame for this fragment instance.
     */
    private var loadFailed = false
    /**
     * The factory below ignores the requested class and hands back the app component's instance.
     */
    private val viewModel: InwiGamingViewModel by viewModels { InwiGamingViewModelFactory(this) }
    /**
     * A single dialog instance is reused for every result shown on this screen.
     */
    private val stateDialog by lazy { InwiGameStateDialogFragment(this) }
    /**
     * Supplies game.id and game.gameLink, which are read when loading, authenticating, starting
     * and participating.
     */
    private val navArgs: GameLauncherFragmentArgs by navArgs()
    //endregion

    //region Viewmodel observer
    private fun observeParticipation() {
        // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
        viewModel.gameResult.observe(viewLifecycleOwner) { state -> onParticipationState(state) }
    }

    private fun onParticipationState(state: UiResult<ParticipateResponse>?) {
        // The spinner shows only during Loading; any other state, including null, hides it.
        binding.progress.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE

        val isWinner = state is UiResult.Success
        // Success shows the winner sheet with server texts and Failure shows the loser sheet with
        // the server error body; Loading and null show nothing.
        when {
            isWinner -> {
                showResultDialog(
                    isWinner = true,
                    response = state.data,
                    errorBody = null
                )
            }

            state is UiResult.Failure -> {
                showResultDialog(
                    isWinner = false,
                    response = null,
                    errorBody = state.detail.messageServer
                )
            }
        }
    }

    /**
     * Start results are only logged; they do not change the UI.
     */
    private fun logGameState(state: UiResult<Any?>?) {
        Logger.entry("InwiGames").apply {
            when (state) {
                is UiResult.Success -> info("Game Start Triggered")
                is UiResult.Failure -> error(state.detail.messageServer)
                else -> {
                    //no-op
                }
            }
        }
    }
    //endregion

    internal class InwiGamingViewModelFactory(
        private val fragment: Fragment
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked, so this factory works only when the requested class matches
            // the component's view model.
            return fragment.getAppComponent().getInwiGamingViewModel() as T
        }
    }

    //region navigation management
    private fun navigateBack() {
        // Leaves the game screen and the screen below it
        findNavController().navigateUp()
        findNavController().navigateUp()
    }

    private fun onGameUrl(url: String) {
        // The match is case-insensitive anywhere in the URL, e.g. ".../end?status=Cancel" exits,
        // while a "winner" or "loser" URL requests participation.
        if (url.contains("cancel", true)) navigateBack()
        else requestParticipation()
    }
    //endregion

    private fun requestParticipation() {
        // With no stored "connectedUser", fromJson gets null and returns null, so the token below
        // falls back to an empty string.
        val clientResponse = GsonBuilder().create().fromJson(
            PreferencesHolder.getPreferences().getString("connectedUser", null),
            ClientResponse::class.java
        )
        val accessToken = clientResponse?.accessToken ?: ""
        val mdnToken = OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""

        viewModel.postGameResult(
            authorization = accessToken,
            mdnSegmentation = mdnToken,
            idTombola = (navArgs.game.id ?: 0).toString()
        )
    }

    private fun showResultDialog(
        isWinner: Boolean,
        response: ParticipateResponse?,
        errorBody: String?,
    ) {
        // A winner gets the server title in French or Arabic, while a loser always gets the
        // localized "app_loy_028" message.
        val title = when {
            isWinner && TextBindings.isFrench -> response?.message1Fr
            isWinner -> response?.message1Ar
            else -> LocalizedMessages.findMessage("app_loy_028")
        }

        val description = when {
            isWinner && TextBindings.isFrench -> response?.message2Fr
            isWinner -> response?.message2Ar
            else -> try {
                // Any failure reading an "error" string from the body (not JSON, missing key,
                // null) is logged, and the literal "generic_exception" is shown instead.
                JSONObject(errorBody).getString("error")
            } catch (e: Exception) {
                Logger.entry("InwiGames").exception(e)
                "generic_exception"
            }
        }

        // On failure, response is null, so the info text is null.
        val infoDescription = when {
            TextBindings.isFrench -> response?.message3Fr
            else -> response?.message3Ar
        }

        // When the fragment has no activity (detached), no sheet is shown.
        activity?.let { ctx ->
            AppUtils.Helper.showBottomSheet(
                activity = ctx,
                dialog = stateDialog,
                bundle = bundleOf(
                    "isWinner" to isWinner,
                    "iconUrl" to response?.icon,
                    "title" to title,
                    "description" to description,
                    "infoDescription" to infoDescription
                )
            )
        }
    }

    /**
     * Pops two destinations, the same as the system back button.
     */
    override fun handleBack() = navigateBack()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with clearFlags in onDestroy so the layout flag does not outlive this screen.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // Handle the back button event
        requireParentFragment().activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            })

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_game_launcher,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Enable JavaScript
        binding.webView.settings.javaScriptEnabled = true
        // Clears disk cache too, so the game page is fetched fresh on each launch.
        binding.webView.clearCache(true)

        // Without a gameLink nothing is loaded and the page callbacks never fire.
        navArgs.game.gameLink?.let { binding.webView.loadUrl(it) }
        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progress.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progress.visibility = View.GONE
                super.onPageFinished(view, url)
                // Runs after every finished load in this WebView, so reloading the game link
                // reports the start again.
                if (!loadFailed) {
                    val clientResponse = GsonBuilder().create().fromJson(
                        PreferencesHolder.getPreferences().getString("connectedUser", null),
                        ClientResponse::class.java
                    )
                    val accessToken = clientResponse?.accessToken ?: ""
                    val mdnToken = OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""

                    viewModel.startGame(
                        authorization = accessToken,
                        mdnSegmentation = mdnToken,
                        idGame = (navArgs.game.id ?: 0).toString()
                    )
                }
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                if (handler != null) {
                    val gameHost = navArgs.game.gameLink?.let { Uri.parse(it).host }
                    // Credentials are given only to the game link's own host (case-insensitive);
                    // challenges from any other host, or with a null host, are cancelled.
                    if (host != null && gameHost != null && host.equals(gameHost, ignoreCase = true)) {
                        handler.proceed(
                            "hTrdkUt", AppUtils.Helper.getHttpAuthPassword(requireContext())
                                .removeSuffix("/n")
                        )
                    } else {
                        handler.cancel()
                    }
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Failed sub-resources such as images are ignored; only a failed main document
                // marks the load failed and closes the screen.
                if (request?.isForMainFrame != true) return
                loadFailed = true
                try {
                    // Navigation failures are logged instead of crashing inside the WebView
                    // callback.
                    findNavController().navigateUp()
                } catch (exception: Exception) {
                    Logger.entry("InwiGames").exception(exception)
                }
            }

            override fun shouldOverrideUrlLoading(
                webview: WebView,
                webResourceRequest: WebResourceRequest
            ): Boolean {
                for (keyword in resultKeywords) {
                    if (webResourceRequest.url.toString().contains(keyword, ignoreCase = true)) {
                        onGameUrl(webResourceRequest.url.toString())
                        // The break keeps a URL with several keywords, e.g. "winner_cancel", from
                        // triggering more than one action.
                        break
                    }
                }

                // Returning true blocks the load, so only the exact gameLink string ever opens
                // here and keyword URLs never render.
                return webResourceRequest.url.toString() != navArgs.game.gameLink
            }
        }
        binding.webView.webChromeClient = ConsoleSilencingChromeClient()
        // Start results are observed only for logging, alongside the participation observer.
        viewModel.gameStart.observe(viewLifecycleOwner) { state -> logGameState(state) }
        observeParticipation()
    }

    private class ConsoleSilencingChromeClient : WebChromeClient() {
        /**
         * Returning true marks each page console message as handled, so none reach the default
         * logging.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            // Return true to indicate that the message has been handled.
            return true
        }
    }
}
