/*
 * Holds app-wide parameters that Gson reads from configuration JSON, with each key bound through
 * @SerializedName and Serializable allowing the whole object to be passed through Java
 * serialization.
 */
package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every setting except showFtthContactForm is kept as a string, so callers must parse it. Since
 * every parameter has a default, Kotlin emits a no-arg constructor, so keys absent from JSON keep
 * these defaults.
 */
data class AppParams(
    @SerializedName("phoneRegex")
    var phoneRegex: String?  = "^0(5|6|7)[0-9]{8}$",
    @SerializedName("serverTimezone")
    var serverTimezone: String? = "GMT+1",
    @SerializedName("searchFTTHMaxDistance")
    var searchMaxDistance: String? = "12",
    @SerializedName("searchFTTHDefaultDistance")
    var searchDefaultDistance: String? = "18",
    @SerializedName("renveLinPointsIcons")
    var renveLinPointsIcons: String? = "false",
    @SerializedName("renveLinKdoIcons")
    var renveLinKdoIcons: String? = "false",
    @SerializedName("renveLinPointsHistoryIcons")
    var renveLinPointsHistoryIcons: String? = "false",
    @SerializedName("renveLinKdoHistoryIcons")
    var renveLinKdoHistoryIcons: String? = "false",
    @SerializedName("storyDefaultDuration")
    var storiesDefaultDuration: String? = "15",
    @SerializedName("balanceHighValue")
    var balanceHighValue: String? = "70",
    @SerializedName("balanceMediumValue")
    var balanceMediumValue: String? = "30",
    @SerializedName("SHOW_FTTH_CONTACT_FORM")
    var showFtthContactForm: Boolean? = false,
) : Serializable
