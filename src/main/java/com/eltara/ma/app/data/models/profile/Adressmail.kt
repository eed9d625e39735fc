/*
 * Gson model wrapping one nullable email under the key email.
 */
package com.eltara.ma.app.data.models.profile

import com.google.gson.annotations.SerializedName

data class Adressmail(
    @SerializedName("email") var email: String?
)
