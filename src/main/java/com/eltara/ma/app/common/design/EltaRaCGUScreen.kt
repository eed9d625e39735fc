/*
 * Shows a screen with a header, a white panel holding either a spinner or an HTML WebView with CGU
 * text, and a full-width button at the bottom. CguScreen asks HomeViewModel to run the given
 * action code, then watches the model's actionState. Loading shows the spinner, success picks
 * French or Arabic text, and success and failure both clear the model's state once handled.
 * createCguWebView builds the WebView once through AndroidView's factory, and loadCguContent
 * pushes the chosen text into it on each update.
 */
package com.eltara.ma.app.common.design

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.localization.LocalizedMessages
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.ui.home.PrimaryButton

/**
 * Lays out a back icon and a purple styled title in one row; the icon calls onBack when tapped,
 * and the default no-op leaves it tappable but doing nothing.
 */
@Composable
fun HeaderBar(
    onBack: () -> Unit = {},
    title:String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(DrawableIds.ic_back),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .clickable { onBack() },
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(colorResource(ColorRes.purple_0500))
        )
        Spacer(Modifier.width(8.dp))
        renderStyledText(
            text = title,
            fontSizeId = Dimen.text_18,
            fontWeight = FontWeight.SemiBold,
            colorId = ColorRes.purple_0500
        )
    }
}

/**
 * Sets a plain WebViewClient so any link navigation stays inside this WebView instead of opening
 * another app, and uses a white background to match the panel around it.
 */
fun createCguWebView(context: Context): WebView {
    return WebView(context).apply {
        settings.javaScriptEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        setBackgroundColor(android.graphics.Color.WHITE)
        webViewClient = WebViewClient()
    }
}

/**
 * Null content becomes an empty string, so a blank page is loaded; the null base URL gives the
 * HTML no origin for relative links.
 */
fun loadCguContent(webView: WebView, content: String?) {
    webView.loadDataWithBaseURL(
        null,
        content ?: "",
        "text/html",
        "UTF-8",
        null
    )
}

@Composable
fun CguScreen(
    headerTitle: String,
    title: String,
    description: String,
    buttonText: String,
    actionCode: String,
    onButtonClick: () -> Unit = {},
    model: HomeViewModel = viewModel()
) {
    // A null state means nothing is pending, which the effect below ignores.
    val cguState by model.actionState.collectAsState()
    // Starts false, so the panel is empty rather than spinning until a Loading result arrives.
    var isLoading by remember { mutableStateOf(false) }
    // Stays null until a success arrives, which keeps the WebView out of the layout.
    var cguContent by remember { mutableStateOf<String?>(null) }

    // Keyed on actionCode, so the request runs once on first composition and again only when the
    // code changes, not on every recomposition.
    LaunchedEffect(actionCode) {
        model.performActionState(actionCode)
    }

    // Consume each new result and reset the action state afterwards
    LaunchedEffect(cguState) {
        when (cguState) {
            is UiResult.Success<*> -> {
                isLoading = false
                val cgu = (cguState as UiResult.Success<CGU>).data
                // Only a device language of exactly "fr" gets textFr; any other value, for example
                // "en", falls through to textAr.
                cguContent = if (LocalizedMessages.getDeviceLanguage() == "fr") {
                    cgu.textFr
                } else {
                    cgu.textAr
                }
                model.clearActionState()
            }
            is UiResult.Failure -> {
                isLoading = false
                val failure = cguState as UiResult.Failure
                model.clearActionState()
            }
            // Loading keeps the current cguContent; the spinner branch below takes priority over
            // it while this flag is set.
            UiResult.Loading -> isLoading = true
            null -> {}
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(ColorRes.gray_100))
                .padding(16.dp)
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderBar(
                onBack =onButtonClick,
                title = headerTitle
            )

            Spacer(Modifier.height(8.dp))

            // weight(1f) gives the panel all the height left between the header and the button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Loading is checked first. If neither branch matches, such as after a failure
                // with no earlier success, the panel stays an empty white box.
                when {
                    isLoading -> {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                    cguContent != null -> {
                        // factory builds the WebView once. update runs again whenever cguContent
                        // changes, reloading the HTML in the same view.
                        AndroidView(
                            factory = { context -> createCguWebView(context) },
                            modifier = Modifier.fillMaxSize(),
                            update  = { webView -> loadCguContent(webView, cguContent) }
                        )
                    }
                }
            }

            Spacer(Modifier.height(16.dp))

           // Takes the same onButtonClick as the header's back icon, so both run one callback; the
           // button is always enabled, even while loading.
           PrimaryButton(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .height(50.dp),
                onButtonClick,
                buttonText,
                enabled = true
            )

        }
    }
}
