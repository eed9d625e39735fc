/*
 * Names the three kinds an item's type field can hold.
 */
package ma.inwi.chatbot.domain.genesys.model

import androidx.annotation.Keep

@Keep
enum class MessageType {
    Message, ParticipantJoined, TypingStarted
}
