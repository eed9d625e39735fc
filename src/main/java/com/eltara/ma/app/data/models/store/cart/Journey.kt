/*
 * Gson model of a cart journey, whose JSON "stepsOption" string list is exposed as items and
 * defaults to empty.
 */
package com.eltara.ma.app.data.models.store.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Journey(
    @SerializedName("stepsOption")
    var items: ArrayList<String>? = ArrayList<String>()
) : Serializable {
    override fun toString(): String {
        return "Journey(items=$items)"
    }
}
