/*
 * Holds the four integer fields that Gson fills from an add-to-cart reply, keyed by their
 * @SerializedName names, and gives the object value equality over all of them.
 */
package com.eltara.ma.app.data.models.store.cart

import com.google.gson.annotations.SerializedName

class AddTOCartResponse {

    @SerializedName("productId")
    private var productId: Int? = null

    @SerializedName("itemId")
    private var itemId: Int? = null

    @SerializedName("qty")
    private var qty: Int? = null

    @SerializedName("price")
    private var price: Int? = null

    override fun toString(): String {
        return "AddTOCartResponse(productId=$productId, itemId=$itemId, qty=$qty, price=$price)"
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null field counts as 0; for
     * example, productId 2 with the rest null gives 2, 62, 1922, 59582.
     */
    override fun hashCode(): Int {
        var result = productId?.hashCode() ?: 0
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (qty?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Two objects are equal only when all four fields match, and two nulls count as a match,
        // which keeps this consistent with hashCode.
        if (this === other) return true
        if (other !is AddTOCartResponse) return false

        if (productId != other.productId) return false
        if (itemId != other.itemId) return false
        if (qty != other.qty) return false
        if (price != other.price) return false

        return true
    }
}
