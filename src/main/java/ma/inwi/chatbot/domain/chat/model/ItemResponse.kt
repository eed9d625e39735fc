/*
 * Wraps one chatbot reply, holding the message content, session, AI status, satisfaction id and
 * chat-limit flag, and flattens it into a Parcel. Each nullable non-string field is written as a 0
 * or 1 presence int, followed by the value only when it is present. The parcel constructor reads
 * the fields back in exactly that order, so adding or reordering a field means changing both sides
 * together.
 */
package ma.inwi.chatbot.domain.chat.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ItemResponse(
    val custom: MessageItem? = null,
    // status of the chatbot if it's AI or not
    var aiOn : Boolean?=null,
    val sessionId: String? = null,
    val satisfactionId: Int? = null,
    val is_limit_chat_exceeded : Boolean? = null
):Parcelable{
        // each nullable value is preceded by a presence flag
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else MessageItem.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The nested MessageItem writes itself straight into this parcel after its flag, so
            // its whole layout becomes part of this one.
            parcel.writeInt(custom?.let { 1 } ?: 0)
            custom?.writeToParcel(parcel, flags)
            parcel.writeInt(aiOn?.let { 1 } ?: 0)
            aiOn?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeString(sessionId)
            parcel.writeInt(satisfactionId?.let { 1 } ?: 0)
            // A satisfactionId of 0 is still written and restored, because presence comes from the
            // flag and not from the value.
            satisfactionId?.let { parcel.writeInt(it) }
            parcel.writeInt(is_limit_chat_exceeded?.let { 1 } ?: 0)
            is_limit_chat_exceeded?.let { parcel.writeInt(if (it) 1 else 0) }
        }

        override fun describeContents(): Int {
            return 0
        }

    companion object CREATOR : Parcelable.Creator<ItemResponse> {
        override fun createFromParcel(parcel: Parcel): ItemResponse {
            return ItemResponse(parcel)
        }

        override fun newArray(size: Int): Array<ItemResponse?> {
            return arrayOfNulls(size)
        }
    }

}
