/*
 * Carries key, alias, message and user id for send and refresh calls; every field may be null.
 */
package ma.inwi.chatbot.domain.genesys.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SendChatRequest(
    val secureKey: String? = null,
    val alias: String? = null,
    val message: String? = null,
    val userId: String? = null,
) : Parcelable
