package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName as SerializedField
import java.io.Serializable

/**
 * Java serialization of this object also writes its nested lists and objects, so each of their
 * types must stay Serializable. The empty-string and null defaults apply only when a Kotlin
 * constructor call leaves those arguments out. Every field may still be null.
 */
data class ServiceItemVas(
    @SerializedField("id") var id: Int?,
    @SerializedField("labelFr") var labelFr: String?,
    @SerializedField("labelAr") var labelAr: String?,
    @SerializedField("code") var code: String?,
    @SerializedField("descriptionFr") var descriptionFr: String?,
    @SerializedField("descriptionAr") var descriptionAr: String?,
    @SerializedField("shortDescriptionFr") var shortDescriptionFr: String?,
    @SerializedField("shortDescriptionAr") var shortDescriptionAr: String?,
    @SerializedField("icon") var icon: String?,
    @SerializedField("contentFrUrl") var contentFrUrl: String? = "",
    @SerializedField("contentArUrl") var contentArUrl: String? = "",
    @SerializedField("productImg") var productImg: String? = "",
    @SerializedField("type") var type: ServiceType?,
    @SerializedField("order") var order: Int?,
    @SerializedField("offers") var offers: List<OfferVas>?,
    @SerializedField("segments") var segments: List<SegmentVas>?,
    @SerializedField("serviceProviders") var serviceProviders: List<ServiceProviderItem>?,
    @SerializedField("dashboard") var dashboard: DashboardInfo? = null,
    @SerializedField("marketPlace") var marketPlace: MarketPlace? = null
) : Serializable
