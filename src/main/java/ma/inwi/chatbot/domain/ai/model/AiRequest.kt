/*
 * Parcelable request body for AiService.generateResponse; every field has a default, so
 * AiRequest() carries nulls and isChatStart false.
 */
package ma.inwi.chatbot.domain.ai.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiRequest(
    val sessionId: String? = null,
    val query: String? = null,
    val isChatStart: Boolean = false
) : Parcelable
