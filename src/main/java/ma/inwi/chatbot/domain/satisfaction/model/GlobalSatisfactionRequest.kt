/*
 * Bundles a satisfied flag, session id, motif, message and id into one Parcelable request.
 */
package ma.inwi.chatbot.domain.satisfaction.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so any may be omitted.
 */
@Parcelize
@Keep
data class GlobalSatisfactionRequest(
    val satisfied: Boolean? = null,
    val sessionId: String? = null,
    val motif: String? = null,
    val message: String? = null,
    val id: Int? = null,
) : Parcelable
