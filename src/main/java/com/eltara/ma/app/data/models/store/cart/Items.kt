/*
 * Gson model of one cart line, with custom options, price and additional price. JSON keys such as
 * "custom_options" map onto Kotlin property names.
 */
package com.eltara.ma.app.data.models.store.cart

import com.google.gson.annotations.SerializedName
import com.eltara.ma.app.data.models.store.CustomOption
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson starts from
 * these defaults. Keys missing from the JSON keep null, or an empty list for customOptions.
 */
data class Items(

    @SerializedName("itemId")
    var itemId: Int? = null,

    @SerializedName("productId")
    var productId: Int? = null,

    @SerializedName("productTypeName")
    var productTypeName: String? = null,

    @SerializedName("qty")
    var qty: Int? = null,

    @SerializedName("productName")
    var productName: String? = null,

    @SerializedName("price")
    var price: Double? = null,

    @SerializedName("additionalprice")
    var additionalprice: Double? = null,

    @SerializedName("additionalPriceType")
    var additionalPriceType: String? = null,

    @SerializedName("custom_options")
    var customOptions: List<CustomOption>? = listOf()

) : Serializable {
    /**
     * Prints every constructor field in declaration order. equals, hashCode and copy stay the
     * generated ones.
     */
    override fun toString(): String {
        return "Items(itemId=$itemId, productId=$productId, productTypeName=$productTypeName, qty=$qty, productName=$productName, price=$price, additionalprice=$additionalprice, additionalPriceType=$additionalPriceType, customOptions=$customOptions)"
    }
}
