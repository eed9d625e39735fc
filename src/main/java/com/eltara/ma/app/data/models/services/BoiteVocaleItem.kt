/*
 * Holds an optional id, title and image number; it is not a data class, so destructuring comes
 * from explicit component operators.
 */
package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BoiteVocaleItem (
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: Int?
    ) : Serializable {

    /**
     * Destructuring order is id, title, image, so reordering these operators changes what callers
     * receive.
     */
    operator fun component1(): Int? = id

    operator fun component2(): String? = title

    operator fun component3(): Int? = image
}
