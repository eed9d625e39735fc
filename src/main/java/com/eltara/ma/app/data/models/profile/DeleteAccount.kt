/*
 * Wraps one nullable otpToken string, which Gson writes under that key.
 */
package com.eltara.ma.app.data.models.profile

import com.google.gson.annotations.SerializedName

data class DeleteAccount(
    @SerializedName("otpToken") private var otpToken: String?
)
