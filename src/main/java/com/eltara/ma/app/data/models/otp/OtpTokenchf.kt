/*
 * Wraps one private otpToken string mapped by Gson, with equals and hashCode both keyed on that
 * token alone.
 */
package com.eltara.ma.app.data.models.otp

import com.google.gson.annotations.SerializedName

class OtpTokenchf(
    @SerializedName("otpToken")
    private var otpToken: String
) {
    /**
     * The same reference or the same token means equal, and an object of any other type never is.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtpTokenchf) return false

        if (otpToken != other.otpToken) return false

        return true
    }

    override fun hashCode(): Int {
        return otpToken.hashCode()
    }

    override fun toString(): String {
        return "OtpTokenchf(otpToken=$otpToken)"
    }
}
