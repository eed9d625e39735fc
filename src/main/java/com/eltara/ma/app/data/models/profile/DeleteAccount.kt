package com.eltara.ma.app.data.models.profile

import com.google.gson.annotations.SerializedName as c_2

/**
 * The token may be null; it is set only through the constructor.
 */
data class DeleteAccount(
    @c_2("otpToken") private var otpToken: String?
)
