/*
 * Holds the optional specification fields of a product. Every property is nullable, so any of them
 * can be null and readers must check each one before use.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * forfaitEngagementType and internetSpeed fall back to an empty string only when an instance is
 * constructed in Kotlin with those arguments left out.
 */
data class ProductSpecs(
    @SerializedName("generosity")
    val generosity: ArrayList<GenerosityItem?>?,
    @SerializedName("offerCodeCrm")
    val offerCodeCrm: String?,
    @SerializedName("productSegment")
    val productSegment: String?,
    @SerializedName("profileId")
    val profileId: String?,
    @SerializedName("specificationsText")
    val specificationsText: List<SpecificationsText>?,
    @SerializedName("subscriptionType")
    val subscriptionType: String?,
    @SerializedName("forfaitEngagementType")
    val forfaitEngagementType: String? = "",
    @SerializedName("internetSpeed")
    val internetSpeed: String? = "",
    ) : Serializable
