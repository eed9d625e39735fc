/*
 * Holds one chat entry as a parcelable value; every field defaults to null, so any may be absent.
 */
package ma.inwi.chatbot.domain.genesys.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MessagesItem(
    val utcTime: Long? = null,
    val index: Int? = null,
    val from: From? = null,
    val text: String? = null,
    val type: MessageType? = null,
) : Parcelable
