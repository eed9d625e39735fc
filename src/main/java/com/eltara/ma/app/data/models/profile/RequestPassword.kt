/*
 * Carries newPassword and oldPassword under those JSON keys. Both stay readable as public vars and
 * travel together through serialization.
 */
package com.eltara.ma.app.data.models.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestPassword(
    @SerializedName("newPassword") var newPassword: String,
    @SerializedName("oldPassword") var oldPassword: String
) : Serializable
