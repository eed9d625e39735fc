/*
 * Carries an outgoing chat message across Android components as a Parcel. The parcel constructor
 * must read the fields in the order writeToParcel writes them: two strings, then the flag as an
 * int.
 */
package ma.inwi.chatbot.domain.chat.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ChatRequest(
    val sessionId: String? = null,
    val message: String? = null,
    val isChatStart: Boolean = false
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(message)
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isChatStart) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatRequest> {
        override fun createFromParcel(parcel: Parcel): ChatRequest {
            return ChatRequest(parcel)
        }

        override fun newArray(size: Int): Array<ChatRequest?> {
            return arrayOfNulls(size)
        }
    }
}
