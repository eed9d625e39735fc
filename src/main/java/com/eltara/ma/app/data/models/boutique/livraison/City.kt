/*
 * Gson-mapped city with a name and two Boolean flags, adsl and ftth.
 */
package com.eltara.ma.app.data.models.boutique.livraison

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class City(
    @SerializedName(value = "name") var name: String,
    @SerializedName(value = "adsl") var adsl: Boolean,
    @SerializedName(value = "ftth") var ftth: Boolean,

    ): Serializable {

    /**
     * Only the name is returned, so list displays show the city name.
     */
    override fun toString(): String {
        return name
    }
}
