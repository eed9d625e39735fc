/*
 * Names the three categories an OptionsItem can carry, stored by name.
 */
package ma.inwi.chatbot.domain.chat.model

import androidx.annotation.Keep

@Keep
enum class OptionCategory {
    prepaid, postpaid, wifi
}
