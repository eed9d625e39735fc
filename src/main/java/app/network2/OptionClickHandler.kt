/*
 * Handles taps on chatbot options and messages. Each call logs an analytics event first and then
 * acts on the action type. Rasa actions run a callback from the caller, deep links open an
 * ACTION_VIEW intent, and internal links go to RedirectHandler. Option clicks supply a callback
 * that sends the option through the view model, while messages supply none, so rasa-type messages
 * are only logged.
 */
package app.network2

import android.content.Context
import android.content.Intent
import android.net.Uri

import ma.inwi.chatbot.data.FirebaseEvent
import ma.inwi.chatbot.data.FirebaseParam
import ma.inwi.chatbot.domain.chat.model.MessageItem
import ma.inwi.chatbot.domain.chat.model.OptionActionType
import ma.inwi.chatbot.domain.chat.model.OptionsItem
import ma.inwi.chatbot.presentation.main_view.ChatBotViewModel

object OptionClickHandler {

    fun handleOption(
        context: Context,
        action: String?,
        actionType: OptionActionType?,
        tag: String?,
        onRasa: (() -> Unit)? = null
    ) {
        Analytics.track(
            event = FirebaseEvent.event_MI1414,
            params = mapOf(
                FirebaseParam.CONTENU to (tag ?: action),
                FirebaseParam.TYPE_OPTIONS_CHATBOT to actionType?.toString()
            )
        )

        when (actionType) {
            OptionActionType.rasa -> onRasa?.invoke()
            // A deep link with a null action opens nothing, whereas an internal link below
            // forwards an empty code.
            OptionActionType.deeplink -> if (action != null) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action)))
            OptionActionType.internalAppLink -> RedirectHandler.onRedirect(action ?: "")
            null -> {}
        }
    }

    fun handleOptionClick(context: Context, item: OptionsItem, viewModel: ChatBotViewModel) {
        handleOption(
            context,
            action = item.action,
            actionType = item.actionType,
            tag = item.tag,
            onRasa = { viewModel.sendOption(item) }
        )
    }

    fun handleMessage(context: Context, item: MessageItem) {
        handleOption(
            context,
            action = item.action,
            actionType = item.actionType,
            tag = item.tag
        )
    }

}
