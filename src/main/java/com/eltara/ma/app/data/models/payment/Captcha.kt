/*
 * Holds a captcha string and a request id filled in by Gson, with equality by value over both
 * fields.
 */
package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName

class Captcha {
    /**
     * Only reflection such as Gson can set these lateinit fields, and reading one before it is
     * filled throws.
     */
    @field:SerializedName("captcha")
    lateinit var captcha: String
        private set

    @field:SerializedName("reqId")
    lateinit var reqId: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Captcha) return false

        if (captcha != other.captcha) return false
        if (reqId != other.reqId) return false

        return true
    }

    /**
     * Like equals and toString, this throws if either field was never set.
     */
    override fun hashCode(): Int {
        var result = captcha.hashCode()
        result = 31 * result + reqId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Captcha(captcha=$captcha, reqId=$reqId)"
    }
}
