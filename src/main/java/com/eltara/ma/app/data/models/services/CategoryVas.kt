/*
 * Models one category record with French and Arabic labels and descriptions, a colour code, an
 * icon and separate sort orders for connected and non-connected states. As a data class it derives
 * equals, hashCode, copy and destructuring from all twenty constructor properties. Every property
 * after isAddItem defaults to null, so callers may leave those out.
 */
package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CategoryVas(
    @SerializedName("labelFr") var labelFr: String?,
    @SerializedName("labelAr") var labelAr: String?,
    @SerializedName("codeColor") var codeColor: String?,
    @SerializedName("descriptionFr") var descriptionFr: String?,
    @SerializedName("descriptionAr") var descriptionAr: String?,
    @SerializedName("shortDescriptionFr") var shortDescriptionFr: String?,
    @SerializedName("shortDescriptionAr") var shortDescriptionAr: String?,
    @SerializedName("orderConnected") var orderConnected: Int?,
    @SerializedName("orderNonConnected") var orderNonConnected: Int?,
    @SerializedName("icon") var icon: String?,
    @SerializedName("isAddItem") val isAddItem: Boolean?,
    @SerializedName("shortcutAr") val shortcutAr: String? = null,
    @SerializedName("shortcutFr") val shortcutFr: String? = null,
    @SerializedName("shortcutEn") val shortcutEn: String? = null,
    @SerializedName("idCategory") val idCategory: String? = null,
    @SerializedName("idVasMaster") val idVasMaster: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("idServiceGroup") val idServiceGroup: Int? = null,
    @SerializedName("isSelected") var isSelected: Boolean? = null
) : Serializable
