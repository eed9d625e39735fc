/*
 * Lists the kinds of action an option can trigger; MessageItem parcels store the chosen kind by
 * name.
 */
package ma.inwi.chatbot.domain.chat.model

import androidx.annotation.Keep

@Keep
enum class OptionActionType {
    rasa,
    deeplink,
    internalAppLink
}
