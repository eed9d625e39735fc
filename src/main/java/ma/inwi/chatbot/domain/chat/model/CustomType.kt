/*
 * Names the kinds of layout a chat message can declare, and MessageItem parcels store the chosen
 * name as a string.
 */
package ma.inwi.chatbot.domain.chat.model

import androidx.annotation.Keep

@Keep
enum class CustomType {
    home,
    text,
    quickreply,
    carousel_basic,
    carousel_card,
    carousel_banner,
    carousel_package,
    ai
}
