/*
 * Renders the chatbot screen: it sets the locale, builds chat, AI, satisfaction and Genesys use
 * cases from resolved base URLs, and passes them through a factory to a ChatBotViewModel. The
 * layout has a header, a body chosen by the custom type of the first message, and a close-session
 * sheet. Side effects tie the window's soft keyboard mode to the screen's lifetime and call
 * toggleRating on layout passes while the IME is visible. If the view model holds user info in a
 * different language, a new session starts.
 */
package ma.inwi.chatbot.presentation.main_view

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.resources.DrawableResources
import app.network2.LocaleUpdater
import app.network2.ApiFactory
import app.network2.Analytics
import app.network2.EnvironmentResolver
import app.network2.UserInfos
import ma.inwi.chatbot.data.FirebaseEvent
import ma.inwi.chatbot.data.Language
import ma.inwi.chatbot.domain.chat.model.CustomType
import ma.inwi.chatbot.presentation.sections_components.ChatHeader
import ma.inwi.chatbot.presentation.sections_components.ChatSections
import ma.inwi.chatbot.presentation.sections_components.ChatView
import closesession.CloseSessionSheet
import rm.resetTypewriterState
import theme.AppColors
import tm.GlideUtil

/**
 * Passing a non-null onFallbackClick lets the header show its close button while the conversation
 * has at most one message.
 */
@Composable
fun ChatBotView(
    modifier: Modifier = Modifier,
    userInfos: UserInfos,
    onFallbackClick: (() -> Unit)? = null
) {

    val context = LocalContext.current

    // This runs on every recomposition, not only the first, so the locale is reapplied each time.
    LocaleUpdater.setLanguage(context, userInfos.lang.code)

    val chatBotBaseUrl = EnvironmentResolver.resolveBaseUrl(context)

    val assistanceBaseUrl = EnvironmentResolver.resolveAiRoute(context)

    // remember has no keys, so each use case set is built once and keeps its first base URL. Chat,
    // satisfaction and Genesys share chatBotBaseUrl, while the AI set uses the separate AI route.
    val chatUseCases = remember { ApiFactory.createChatUseCases(chatBotBaseUrl) }

    val assistanceUseCases = remember { ApiFactory.createAiUseCases(assistanceBaseUrl) }

    val satisfactionUseCases = remember { ApiFactory.createSatisfactionUseCases(chatBotBaseUrl) }

    val genesysUseCases = remember { ApiFactory.createGenesysUseCases(chatBotBaseUrl) }

    val resources = context.resources

    // A new factory is built on every recomposition. viewModel() only uses it when no
    // ChatBotViewModel exists yet, so a reused view model keeps the userInfos it was created with.
    val viewModelFactory = ChatBotViewModelFactory(
        userInfos = userInfos,
        chatUseCase = chatUseCases,
        aiUseCase = assistanceUseCases,
        resources = resources,
        satisfactionUseCase = satisfactionUseCases,
        genesysUseCase = genesysUseCases
    )

    val viewModel = viewModel<ChatBotViewModel>(factory = viewModelFactory)

    val lifecycleOwner = LocalLifecycleOwner.current

    val uiViewController = LocalView.current

    val viewTreeObserver = uiViewController.viewTreeObserver

    // The effect is keyed on the observer instance, so if it changes, the old listener is removed
    // before a new one is added.
    DisposableEffect(viewTreeObserver) {
        // Checks the root window insets on every layout pass
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val insets = ViewCompat.getRootWindowInsets(uiViewController)
            // When root insets are unavailable, the elvis defaults to true, so toggleRating also
            // fires. It runs on every layout pass while this holds, not once per keyboard opening.
            if (insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: true) {
                viewModel.toggleRating()
            }
        }

        viewTreeObserver.addOnGlobalLayoutListener(listener)

        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
    // The Unit key limits this to the first composition: the keyboard is requested visible and the
    // window resizes around it.
    LaunchedEffect(Unit) {
        if (context is Activity) {
            context.window?.setSoftInputMode(
                android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }

    // On the owner's ON_DESTROY, the mode becomes ADJUST_NOTHING, replacing the resize mode set
    // above.
    LaunchedEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                if (context is Activity) {
                    context.window?.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
    }


    // The language check exists because a reused view model may hold older user info. For example,
    // if it was created with French and the screen is now shown with arabe, startNewSession runs
    // with the new userInfos.
    LaunchedEffect(Unit) {
        resetTypewriterState(context)
        if (userInfos.lang != viewModel.getUserInfos().lang) {
            viewModel.startNewSession(userInfos)
        }
    }

    // Only the first message's custom payload is read. With no messages it is null and the body
    // falls to the empty Box branch.
    val customItems = viewModel.getMessages2().firstOrNull()?.custom
    // This survives configuration changes, so the opened section index stays put after rotation.
    // It starts at 0.
    val scrollSection = rememberSaveable { mutableIntStateOf(0) }
    // Only Language.arabe switches the whole subtree to right-to-left; every other language gets
    // left-to-right.
    val layoutDirection = if (userInfos.lang == Language.arabe) LayoutDirection.Rtl
    else LayoutDirection.Ltr
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        GlideUtil {
            Scaffold(
                modifier = modifier
                    .fillMaxSize()
                    .imePadding()
            ) { innerPadding ->
                val openBottomSheet = remember { mutableStateOf(false) }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppColors.backgroundColor())
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.spacedBy(0.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // For example, with a callback and one message the close button shows. With
                    // two messages it is hidden.
                    val showFallback = onFallbackClick != null && viewModel.getMessages2().size <= 1
                    ChatHeader(
                        viewModel = viewModel,
                        isCloseVisible = showFallback
                    ) {
                        // The click is tracked in every case. With more than one message it opens
                        // the close-session sheet instead of leaving through the fallback.
                        Analytics.track(FirebaseEvent.event_MI1410)
                        if (viewModel.getMessages2().size > 1) {
                            openBottomSheet.value = true
                        } else {
                            onFallbackClick?.invoke()
                        }
                    }
                    when (customItems?.type) {
                        CustomType.carousel_basic,
                        CustomType.carousel_banner,
                        CustomType.carousel_card,
                        CustomType.carousel_package,
                        CustomType.quickreply,
                        CustomType.text,
                        CustomType.ai -> {
                            // While busy, the chat area draws the AI background image scaled to
                            // fit.
                            val busyModifier = if (viewModel.getBusy()) {
                                Modifier.paint(
                                    painterResource(DrawableResources.ai_icon_background),
                                    contentScale = ContentScale.Fit
                                )
                            } else Modifier
                            ChatView(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .then(busyModifier),
                                userInfos = userInfos,
                                viewModel = viewModel,
                            )
                        }

                        // Home payloads show the section menu, and choosing a subsection sends
                        // that option to the view model.
                        CustomType.home -> ChatSections(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            viewModel = viewModel,
                            item = customItems,
                            openedSection = scrollSection,
                            onSubSectionPressed = { option -> viewModel.sendOption(option) },
                            onAiPressed = {
                                if (!viewModel.getBusy()) {
                                    // Analytics are recorded only when not already busy, but the
                                    // welcome message and busy flag are applied on every press.
                                    Analytics.track(FirebaseEvent.event_MI1415)
                                }
                                viewModel.addWelcomeMessage()
                                viewModel.setBusy(true)
                            }
                        )

                        else -> Box(Modifier.weight(1f))
                    }
                }

                // Visibility follows openBottomSheet, and dismissing resets it to false. Pressing
                // close restarts the chat through the view model without changing that flag
                // itself.
                CloseSessionSheet(
                    isVisible = openBottomSheet.value,
                    onDismiss = { openBottomSheet.value = false },
                    onClosePressed = { viewModel.restartChat() },
                )
            }
        }

    }
}
