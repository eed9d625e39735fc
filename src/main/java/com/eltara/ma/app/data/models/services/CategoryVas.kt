package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Only the three shortcut fields have defaults, so callers may leave them out; every other
 * argument must be passed, even if null.
 */
data class CategoryVas(
    @JsonName("labelFr") var labelFr: String?,
    @JsonName("labelAr") var labelAr: String?,
    @JsonName("codeColor") var codeColor: String?,
    @JsonName("descriptionFr") var descriptionFr: String?,
    @JsonName("descriptionAr") var descriptionAr: String?,
    @JsonName("shortDescriptionFr") var shortDescriptionFr: String?,
    @JsonName("shortDescriptionAr") var shortDescriptionAr: String?,
    @JsonName("orderConnected") var orderConnected: Int?,
    @JsonName("orderNonConnected") var orderNonConnected: Int?,
    @JsonName("icon") var icon: String?,
    @JsonName("isAddItem") val isAddItem: Boolean?,
    @JsonName("shortcutAr") val shortcutAr: String? = null,
    @JsonName("shortcutFr") val shortcutFr: String? = null,
    @JsonName("shortcutEn") val shortcutEn: String? = null,
    @JsonName("idCategory") val idCategory: String? = null,
    @JsonName("idVasMaster") val idVasMaster: String? = null,
    @JsonName("price") val price: String? = null,
    @JsonName("quantity") val quantity: Int? = null,
    @JsonName("idServiceGroup") val idServiceGroup: Int? = null,
    @JsonName("isSelected") var isSelected: Boolean? = null
) : Serializable
