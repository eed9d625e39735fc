/*
 * Contact form fields, all nullable strings, each mapped to a JSON key through Gson.
 */
package com.eltara.ma.app.data.models.assistance

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * There are no defaults, so callers must pass all five values, even when a value is null.
 */
data class ContactUsRequest(
    @SerializedName("productName")
    var productName: String?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("firstName")
    var firstName: String?,
    @SerializedName("lastName")
    var lastName: String?,
    @SerializedName("company")
    var company: String?
) : Serializable
