/*
 * Holds a traversal satisfaction request made of a satisfied flag, a numeric rating and an id.
 */
package ma.inwi.chatbot.domain.satisfaction.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class TraversalSatisfactionRequest(
    val satisfied: Boolean? = null,
    val rating: Int? = null,
    val id: Int? = null,
) : Parcelable
