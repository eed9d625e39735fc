/*
 * Holds a traversal satisfaction reply with an id and a message, both defaulting to null.
 */
package ma.inwi.chatbot.domain.satisfaction.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class TraversalSatisfactionResponse(
    val id: Int? = null,
    val message: String? = null,
) : Parcelable
