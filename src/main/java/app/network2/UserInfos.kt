/*
 * Immutable value holder for a user's names, mdn, token, language, canal and profile type.
 */
package app.network2

import ma.inwi.chatbot.data.Language
import ma.inwi.chatbot.data.ProfileType

data class UserInfos(
    val firstName :String,
    val lastName:String,
    val mdn: String,
    val token: String,
    val lang:Language,
    val canal:String,
    val profile: ProfileType
)
