/*
 * Describes an image as either a drawable resource id or a URL, each with a content scale and an
 * aspect ratio. Both variants implement Parcelable by hand: writeToParcel writes the fields in a
 * fixed order, and the private Parcel constructor reads them back in that same order, so the two
 * must always change together. equals and hashCode compare every constructor property, so two
 * sources with the same values are equal, as with a data class.
 */
package com.eltara.ma.app.common.design.dynamicImage

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.layout.ContentScale

sealed interface ImageSource : Parcelable {
    class Resource(
        val resource: Int,
        val contentScale: ContentScale,
        val aspectRatio: ImageAspectRatio
    ) : ImageSource, Parcelable {
        /**
         * Reads the int id, the content scale value and the aspect-ratio name in the order
         * writeToParcel wrote them. The !! throws if the name string is null, and valueOf throws
         * if the name is not an ImageAspectRatio constant.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readValue(Resource::class.java.classLoader) as ContentScale,
            ImageAspectRatio.valueOf(parcel.readString()!!)
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Resource) return false

            if (resource != other.resource) return false
            if (contentScale != other.contentScale) return false
            return aspectRatio == other.aspectRatio
        }

        /**
         * Combines the fields with the usual 31 multiplier, so sources that are equal under equals
         * always produce equal hashes.
         */
        override fun hashCode(): Int {
            var result = resource
            result = 31 * result + contentScale.hashCode()
            result = 31 * result + aspectRatio.hashCode()
            return result
        }

        override fun toString(): String {
            return "Resource(resource=$resource, contentScale=$contentScale, aspectRatio=$aspectRatio)"
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(resource)
            dest.writeValue(contentScale)
            // The enum is stored by name rather than ordinal, so reordering the constants keeps
            // old parcels readable but renaming one does not.
            dest.writeString(aspectRatio.name)
        }

        companion object CREATOR : Parcelable.Creator<Resource> {
            override fun createFromParcel(parcel: Parcel): Resource {
                return Resource(parcel)
            }

            override fun newArray(size: Int): Array<Resource?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * If a caller gives only a URL, it gets Crop scaling, the DEFAULT ratio and no placeholder.
     */
    class Url(
        val url: String,
        val contentScale: ContentScale = ContentScale.Crop,
        val aspectRatio: ImageAspectRatio = ImageAspectRatio.DEFAULT,
        val placeholder: Int? = null
    ) : ImageSource, Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readValue(Url::class.java.classLoader) as ContentScale,
            ImageAspectRatio.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Url) return false

            if (url != other.url) return false
            if (contentScale != other.contentScale) return false
            if (aspectRatio != other.aspectRatio) return false
            if (placeholder != other.placeholder) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + contentScale.hashCode()
            result = 31 * result + aspectRatio.hashCode()
            // A null placeholder adds 0 to the hash.
            result = 31 * result + (placeholder?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Url(url=$url, contentScale=$contentScale, aspectRatio=$aspectRatio, placeholder=$placeholder)"
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeValue(contentScale)
            dest.writeString(aspectRatio.name)
            // This presence flag must match the check in the Parcel constructor, or every later
            // read is shifted.
            if (placeholder == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(placeholder)
            }
        }

        companion object CREATOR : Parcelable.Creator<Url> {
            override fun createFromParcel(parcel: Parcel): Url {
                return Url(parcel)
            }

            override fun newArray(size: Int): Array<Url?> {
                return arrayOfNulls(size)
            }
        }
    }
}
