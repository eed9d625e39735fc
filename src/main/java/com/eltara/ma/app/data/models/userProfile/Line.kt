package com.eltara.ma.app.data.models.userProfile

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable
import java.util.ArrayList

/**
 * Every property is nullable even where a default is given, so readers must still handle null.
 * offernameAr and offernameFr have no default and must always be passed. Java serialization also
 * needs Generosity to be Serializable.
 */
data class Line(

    @c_2("generosity")
    var generosity: List<Generosity>? = ArrayList(),

    @c_2("isMain")
    var isMain: Boolean? = false,

    @c_2("mdn")
    var mdn: String? = "",

    @c_2("mdnSegmentationToken")
    var mdnSegmentationToken: String? = "",

    @c_2("offerId")
    var offerId: String? = "",

    @c_2("offer_name")
    var offerName: String? = "",

    @c_2("offer_type")
    var offerType: String? = "",

    @c_2("plan_type")
    var planType: String? = "",

    @c_2("billingCycle")
    var billingCycle: String? = "",

    @c_2("profile")
    var profile: String? = "",

    @c_2("recurring_amount")
    var recurringAmount: String? = "",

    @c_2("renewal_date")
    var renewalDate: String? = "",

    @c_2("segment")
    var segment: String? = "",

    @c_2("subscription_type")
    var subscriptionType: String? = "",

    @c_2("tag")
    var tag: String? = "",

    @c_2("offer_name_ar")
    val offernameAr: String?,

    @c_2("offer_name_fr")
    val offernameFr: String?,

    @c_2("b2bWhiteListed")
    val isB2bWhiteListed: Boolean? = false,

    @c_2("iccid")
    var iccid: String? = "",

    ): Serializable
