/*
 * Request body holding only a quantity, sent under the JSON key "qty".
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName

data class RequestAddProduct(
    @SerializedName("qty")
    val qty: Int
)
