/*
 * Describes one value-added service as Gson reads it from JSON, each property filled from the key
 * in its annotation: French and Arabic labels, descriptions and content links, plus nested offers,
 * segments, providers, dashboard and marketplace data.
 */
package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so an absent key leaves null; Gson builds this class without calling
 * its constructor, so the empty-string and null defaults hold only for objects created in Kotlin.
 */
data class ServiceItemVas(
    @SerializedName("id") var id: Int?,
    @SerializedName("labelFr") var labelFr: String?,
    @SerializedName("labelAr") var labelAr: String?,
    @SerializedName("code") var code: String?,
    @SerializedName("descriptionFr") var descriptionFr: String?,
    @SerializedName("descriptionAr") var descriptionAr: String?,
    @SerializedName("shortDescriptionFr") var shortDescriptionFr: String?,
    @SerializedName("shortDescriptionAr") var shortDescriptionAr: String?,
    @SerializedName("icon") var icon: String?,
    @SerializedName("contentFrUrl") var contentFrUrl: String? = "",
    @SerializedName("contentArUrl") var contentArUrl: String? = "",
    @SerializedName("productImg") var productImg: String? = "",
    @SerializedName("type") var type: ServiceType?,
    @SerializedName("order") var order: Int?,
    @SerializedName("offers") var offers: List<OfferVas>?,
    @SerializedName("segments") var segments: List<SegmentVas>?,
    @SerializedName("serviceProviders") var serviceProviders: List<ServiceProviderItem>?,
    @SerializedName("dashboard") var dashboard: DashboardInfo? = null,
    @SerializedName("marketPlace") var marketPlace: MarketPlace? = null
) : Serializable
