/*
 * Declares four constants; @Keep stops shrinking from renaming or dropping them.
 */
package ma.inwi.chatbot.domain.genesys.model

import androidx.annotation.Keep

@Keep
enum class UserType {
    Client, External, System, Agent
}
