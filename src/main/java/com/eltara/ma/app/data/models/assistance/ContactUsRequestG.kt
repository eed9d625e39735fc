/*
 * Wraps a contact form under a single JSON key.
 */
package com.eltara.ma.app.data.models.assistance

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializes as {"form": {...}}, with the five form fields nested inside.
 */
data class ContactUsRequestG(
    @SerializedName("form")
    var form: ContactUsRequest?
) : Serializable
