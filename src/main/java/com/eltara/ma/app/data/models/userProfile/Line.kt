/*
 * Holds one subscriber line of a user profile as Gson reads it from JSON, with each property bound
 * to its JSON key by @SerializedName. Both camelCase and snake_case keys occur, so the annotation,
 * not the property name, decides the match. Serializable lets a whole Line be passed through Java
 * serialization.
 */
package com.eltara.ma.app.data.models.userProfile

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * offernameAr and offernameFr have no default, so there is no no-argument constructor. Gson then
 * creates instances without running these defaults, and keys missing from the JSON come out null
 * rather than empty or false.
 */
data class Line(

    @SerializedName("generosity")
    var generosity: List<Generosity>? = ArrayList(),

    @SerializedName("isMain")
    var isMain: Boolean? = false,

    @SerializedName("mdn")
    var mdn: String? = "",

    @SerializedName("mdnSegmentationToken")
    var mdnSegmentationToken: String? = "",

    @SerializedName("offerId")
    var offerId: String? = "",

    @SerializedName("offer_name")
    var offerName: String? = "",

    @SerializedName("offer_type")
    var offerType: String? = "",

    @SerializedName("plan_type")
    var planType: String? = "",

    @SerializedName("billingCycle")
    var billingCycle: String? = "",

    @SerializedName("profile")
    var profile: String? = "",

    @SerializedName("recurring_amount")
    var recurringAmount: String? = "",

    @SerializedName("renewal_date")
    var renewalDate: String? = "",

    @SerializedName("segment")
    var segment: String? = "",

    @SerializedName("subscription_type")
    var subscriptionType: String? = "",

    @SerializedName("tag")
    var tag: String? = "",

    @SerializedName("offer_name_ar")
    val offernameAr: String?,

    @SerializedName("offer_name_fr")
    val offernameFr: String?,

    @SerializedName("b2bWhiteListed")
    val isB2bWhiteListed: Boolean? = false,

    @SerializedName("iccid")
    var iccid: String? = "",

    ): Serializable
