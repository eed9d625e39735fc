/*
 * Request body Gson writes as full_name, phone, city, form_id and offer keys; the fields are
 * private, so callers set them only through the constructor.
 */
package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName

data class ContactFormRequest(
    @SerializedName(value = "full_name") private var full_name: String,
    @SerializedName(value = "phone") private var phone: String,
    @SerializedName(value = "city") private var city: String,
    @SerializedName(value = "form_id") private var form_id: String,
    @SerializedName(value = "offer") private var offer: String
)
