/*
 * Gson request body with keys full_name_ar, phone_ar, city_ar and offer_arab, while form_id keeps
 * its plain name; the private fields are set only through the constructor.
 */
package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName

data class ContactFormRequestar(
    @SerializedName(value = "full_name_ar") private var full_name_ar: String,
    @SerializedName(value = "phone_ar") private var phone_ar: String,
    @SerializedName(value = "city_ar") private var city_ar: String,
    @SerializedName(value = "offer_arab") private var offer_arab: String,
    @SerializedName(value = "form_id") private var form_id: String
)
