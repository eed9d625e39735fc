/*
 * Parcelable wrapper whose single field holds one Error record.
 */
package ma.inwi.chatbot.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ErrorBody(
    val error: Error
) : Parcelable
