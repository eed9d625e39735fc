/*
 * Nullable contact email serialized under the JSON key email, with no default.
 */
package com.eltara.ma.app.data.models.requestRechage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Contact(
    @SerializedName("email")
    var email: String?
):Serializable
