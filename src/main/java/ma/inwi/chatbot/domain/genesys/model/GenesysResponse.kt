/*
 * Groups chat session data (keys, ids, a message list, end and monitoring flags and a refresh
 * Config) and writes it to a Parcel by hand. writeToParcel emits the fields in declaration order.
 * Nullable primitives and nested objects get a 0/1 presence flag first, while Strings rely on
 * writeString's own null handling. createFromParcel reads the same sequence back and hands the
 * messages to MessagesItem's creator and the config to Config.CREATOR, so both nested formats must
 * stay aligned with this one.
 */
package ma.inwi.chatbot.domain.genesys.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

@SuppressLint("ParcelCreator")
@Keep
data class GenesysResponse(
        val secureKey: String? = null,
        val chatId: String? = null,
        val nextPosition: Int? = null,
        val messages: List<MessagesItem>? = null,
        val alias: String? = null,
        val chatEnded: Boolean? = null,
        val userId: String? = null,
        val statusCode: Int? = null,
        val monitored: Boolean? = null,
        var config:Config?=null

        ) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(secureKey)
        dest.writeString(chatId)
        // Nullable Int pattern: write 0 for null, otherwise 1 and then the value; for example,
        // nextPosition=7 writes 1, 7.
        if (nextPosition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nextPosition)
        }
        if (messages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the items so the reader knows how many to consume. An empty
            // list writes 1, 0 and reads back as an empty list, not null.
            dest.writeInt(messages.size)
            // Each item writes itself, and the layout it writes must match what MessagesItem's
            // creator reads below.
            for (messages in messages) {
                messages.writeToParcel(dest, flags)
            }
        }
        dest.writeString(alias)
        if (chatEnded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean becomes an int after its presence flag; for example, chatEnded=false
            // writes 1, 0.
            dest.writeInt(if (chatEnded) 1 else 0)
        }
        dest.writeString(userId)
        if (statusCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(statusCode)
        }
        if (monitored == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (monitored) 1 else 0)
        }
        if (config == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // config is a var, so the null check above cannot smart-cast it, and !! is required
            // here.
            config!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenesysResponse> {
            // Kotlin evaluates named arguments in the order they are written, so this list is the
            // read order and must match writeToParcel field for field.
            override fun createFromParcel(parcel: Parcel): GenesysResponse =
                    GenesysResponse(
                            secureKey = parcel.readString(),
                            chatId = parcel.readString(),
                            nextPosition = if (parcel.readInt() == 0) {
                                        null
                                    } else {
                                        parcel.readInt()
                                    },
                            messages = if (parcel.readInt() == 0) {
                                        null
                                    } else {
                                        val list =
                                                ArrayList<MessagesItem>()
                                        val n = parcel.readInt()

                                        for (i in 0 until n) {
                                            // parcelableCreator looks up MessagesItem's CREATOR,
                                            // and each createFromParcel call consumes one item's
                                            // bytes.
                                            list += parcelableCreator<MessagesItem>().createFromParcel(parcel)
                                        }

                                        list
                                    },
                            alias = parcel.readString(),
                            chatEnded = if (parcel.readInt() == 0) {
                                        null
                                    } else {
                                        // Any non-zero int counts as true, which matches the 1/0
                                        // that writeToParcel writes.
                                        parcel.readInt() != 0
                                    },
                            userId = parcel.readString(),
                            statusCode = if (parcel.readInt() == 0) {
                                        null
                                    } else {
                                        parcel.readInt()
                                    },
                            monitored = if (parcel.readInt() == 0) {
                                        null
                                    } else {
                                        parcel.readInt() != 0
                                    },
                            config = if (parcel.readInt() == 0) {
                                null
                            } else {
                                // Config reads its own flag/value pairs, which moves the Parcel
                                // past both of its fields.
                                Config.CREATOR.createFromParcel(parcel)
                            }

                    )

            override fun newArray(size: Int): Array<GenesysResponse?> = arrayOfNulls(size)
        }
    }


}
