/*
 * Renders a chat screen as a column with a scrolling message list above an optional input bar.
 * ChatView reads all state from the view model on each recomposition and passes list building to
 * buildChatItems. Text typed in the bar goes through sendMessage, which picks the route from the
 * view model's state. The list scrolls to its end whenever either message list grows or the rating
 * visibility changes. formatDate is a separate helper that formats a date and maps its digits to
 * ASCII.
 */
package ma.inwi.chatbot.presentation.sections_components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import rm.ContactAgentButton
import app.chat.ui.ChatInputBar
import app.chat.ui.showMessageBubble
import app.network2.Analytics
import app.network2.UserInfos
import kotlinx.coroutines.launch
import ma.inwi.chatbot.data.FirebaseEvent
import ma.inwi.chatbot.domain.chat.model.CustomType
import ma.inwi.chatbot.domain.chat.model.MessageItem
import ma.inwi.chatbot.domain.genesys.model.MessageType
import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel
import ma.inwi.chatbot.presentation.messages_components.InProgressChatItemBubble
import ma.inwi.chatbot.presentation.messages_components.MessageBubble
import ma.inwi.chatbot.presentation.messages_components.OptionsRow
import ma.inwi.chatbot.presentation.messages_components.OutlinedActionButton
import ma.inwi.chatbot.presentation.messages_components.messageBubble
import ma.inwi.chatbot.presentation.messages_components.renderMessage
import ma.inwi.chatbot.presentation.rating_chat_components.SatisfactionSurveyView
import ma.inwi.chatbot.presentation.rating_chat_components.SurveyOptions
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun ChatView(
    modifier: Modifier = Modifier,
    userInfos: UserInfos,
    viewModel: ChatBotViewModel,
) {

    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // last() throws if getMessages2 is empty, so at least one message must exist before this
    // composable runs. A null custom yields false here.
    val isEnableSend = viewModel.getMessages2().last().custom?.isUser ?: false

    val last = viewModel.getMessages2().last().custom

    // Gates the ContactAgentButton in the trailing list item. It needs both loading and a last
    // message with enableSurvey set.
    val showSurveyOptions = viewModel.loading && last?.enableSurvey == true

    // Scroll to the bottom whenever the message lists or the rating state change
    LaunchedEffect(
        key1 = viewModel.getMessages2().size,
        key2 = viewModel.getRatingVisible(),
        key3 = viewModel.getUserMessages().size
    ) {
        // Launching in the remembered scope keeps an in-flight scroll running even when a key
        // change cancels and restarts this effect.
        coroutineScope.launch {
            // Targets an index beyond any real item so the list moves toward its end.
            listState.animateScrollToItem(
                Int.MAX_VALUE
            )
        }
    }

    return Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the list all height left over by the input bar, which keeps the bar
        // pinned to the bottom.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            buildChatItems(viewModel, last, userInfos, showSurveyOptions, this)
        }

        // The bar appears when getUserMessages has items or AI mode is on. It is enabled only
        // while getUserMessages is empty, so in practice it accepts input in AI mode.
        if (viewModel.inputEnabled && (viewModel.getUserMessages().isNotEmpty() || viewModel.getAiOn2())) {
            ChatInputBar(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                enabled = viewModel.getUserMessages().isEmpty(),
                sending = isEnableSend,
                sendMessage = { sendMessage(viewModel, it) }
            )
        }
    }
}

/**
 * Emits items in a fixed order: date separator, one item per getMessages2 entry chosen by custom
 * type, the survey view, filtered user messages with a progress item, and then one trailing item
 * of controls.
 */
private fun buildChatItems(
    viewModel: ChatBotViewModel,
    last: MessageItem?,
    userInfos: UserInfos,
    showSurveyOptions: Boolean,
    lazyColumn: LazyListScope,
) {
    with(lazyColumn) {
        item(
            content = ChatListSingletons.dateSeparatorLabel
        )

        items(
            items = viewModel.getMessages2()
        ) { item ->

            when (item.custom?.type) {
                null -> TODO()

                CustomType.quickreply, CustomType.text -> {
                    messageBubble(
                        userInfos,
                        item.custom
                    )
                }
                CustomType.ai -> {
                    renderMessage(userInfos, item.custom)
                }
                CustomType.carousel_basic,
                CustomType.carousel_card,
                CustomType.carousel_banner,
                CustomType.carousel_package -> {
                    MessageBubble(
                        userInfos = userInfos,
                        message = item.custom,
                        viewModel = viewModel
                    )
                }
                // Home messages occupy a list slot but draw nothing.
                CustomType.home -> Box(contentAlignment = Alignment.TopStart) {}
            }
        }

        // The survey view is shown only when there are no user messages and the last bot message
        // enables a survey.
        if (viewModel.getUserMessages().isEmpty() && last?.enableSurvey == true) {
            item { SatisfactionSurveyView(userInfos, viewModel) }
        }

        if (viewModel.getUserMessages().isNotEmpty()) {
            // Only plain messages with a text that carries no InteractionId marker
            items(
                items = viewModel.getUserMessages().filter {
                    // contains on a null text gives null, which is not false. For example, a
                    // message with text = null is dropped, just like one whose text mentions
                    // InteractionId.
                    it.type == MessageType.Message &&
                            it.text?.contains("InteractionId") == false
                }
            ) { item ->
                showMessageBubble(userInfos, item)
            }
            // This progress item covers the user-message case. When getUserMessages is empty, the
            // trailing item shows InProgressChatItemBubble instead.
            if (viewModel.responding) {
                item(
                    content = ChatListSingletons.inProgressItemContent
                )
            }
        }
        item {
            if (viewModel.getUserMessages().isEmpty()) {
                if (viewModel.responding) InProgressChatItemBubble()
                // A quick-reply last message shows its options, with null treated as empty. Any
                // other type shows survey options only when survey_options is non-empty and typing
                // is true.
                when (last?.type) {
                    CustomType.quickreply -> {
                        OptionsRow(
                            options = last.options ?: emptyList(),
                            viewModel = viewModel
                        )
                    }
                    else -> {
                        if (last?.survey_options.orEmpty().isNotEmpty() && viewModel.typing) {
                            SurveyOptions(viewModel = viewModel)
                        }
                    }
                }
                // A null last gives a null type, which is not in the list, so no buttons are
                // drawn.
                if (last?.type in listOf(
                        CustomType.carousel_basic,
                        CustomType.carousel_card,
                        CustomType.carousel_banner,
                        CustomType.carousel_package,
                        CustomType.quickreply,
                        CustomType.text
                    )
                ) {
                    OutlinedActionButton(
                        viewModel = viewModel,
                    )
                    // Nested inside the type check, so the contact button also requires a
                    // carousel, quick-reply or text last message.
                    if (showSurveyOptions) {
                        ContactAgentButton(
                            viewModel = viewModel,
                            userInfos = userInfos,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Routes the text to sendChat when getUserMessages has items, otherwise to the AI when getAiOn2 is
 * true. If neither holds, the text is ignored.
 */
private fun sendMessage(viewModel: ChatBotViewModel, text: String) {
    if (viewModel.getUserMessages().isNotEmpty()) {
        viewModel.sendChat(text)
    } else if (viewModel.getAiOn2()) {
        // The analytics event fires only on the transition from not busy. Repeated sends while
        // busy are not tracked again.
        if (!viewModel.getBusy()) {
            Analytics.track(FirebaseEvent.event_MI1416)
        }
        viewModel.setBusy(true)
        viewModel.sendMessageToAi(text)
    }
}

/**
 * Formats the date with the default locale, then rewrites each Unicode decimal digit through a US
 * NumberFormat. For example, an Arabic-Indic five becomes "5", while other characters pass
 * unchanged. The result is uppercased with the default locale, so "09:05 pm" becomes "09:05 PM".
 */
fun formatDate(
    date: Date = Date(),
    pattern: String
): String {
    val locale = Locale.getDefault()
    val df = SimpleDateFormat(pattern, locale)
    val timeString = df.format(date)
    val format = NumberFormat.getInstance(Locale.US)
    return timeString.map {
        if (it.isDigit()) format.format(it.digitToInt()) else it.toString()
    }.joinToString("").uppercase(locale)
}
