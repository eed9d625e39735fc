/*
 * Describes one selectable bouquet entry, with price and pack kept as strings and image as an Int,
 * all nullable.
 */
package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BouquetInfoItem(
    @SerializedName("id") val id: Int?,
    @SerializedName("price") val price: String?,
    @SerializedName("pack") val pack: String?,
    @SerializedName("image") val image: Int?,
    @SerializedName("isSelected") var isSelected: Boolean?
) : Serializable {

    /**
     * Destructuring follows id, price, pack, image, isSelected, and callers depend on that order.
     */
    operator fun component1(): Int? = id

    operator fun component2(): String? = price

    operator fun component3(): String? = pack

    operator fun component4(): Int? = image

    /**
     * Reads the current value, so destructuring after isSelected changes sees the new value.
     */
    operator fun component5(): Boolean? = isSelected
}
