/*
 * Parcelable error record holding a code, a generated action and a message.
 */
package ma.inwi.chatbot.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Error(
    val code: String,
    val generated_action: String,
    val message: String
) : Parcelable
