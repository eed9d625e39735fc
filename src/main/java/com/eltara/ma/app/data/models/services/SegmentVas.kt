package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * désigne un objet le contenue des informations relative au segment vas.
 */
data class SegmentVas(
    @SerializedName("category") var category: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("tag") var tag: String?
) : Serializable
