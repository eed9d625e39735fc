/*
 * Holds one balance record deserialized by Gson, with each @SerializedName mapping a JSON key onto
 * a Kotlin property. It nests lists of Category and Generosity and implements Serializable so it
 * can be passed whole.
 */
package com.eltara.ma.app.data.models.balance

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so absent keys keep an empty string or an empty list.
 */
data class Balance(
    @SerializedName("offer_type")
    var offerType: String? = "",
    @SerializedName("plan_type")
    var planType: String? = "",
    @SerializedName("renewal_date")
    var renewalDate: String? = "",
    @SerializedName("categorie")
    var categorie: List<Category> = ArrayList(),
    @SerializedName("subscription_type")
    var subscriptionType: String? = "",
    @SerializedName("recurring_amount")
    var recurringAmount: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("value")
    var value: String? = "",
    @SerializedName("offer_name")
    var offerName: String? = "",
    @SerializedName("lastUpdate")
    var lastUpdate: String? = "",
    @SerializedName("generosity")
    var generosity: List<Generosity> = ArrayList(),
    ): Serializable
