package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * désigne un objet le contenue des informations relative au segment vas.
 */
data class SegmentVas(
    @c_2("category") var category: String?,
    @c_2("name") var name: String?,
    @c_2("tag") var tag: String?
) : Serializable
