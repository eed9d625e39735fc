/*
 * Story record with an id, three labels, an icon and a media list, all private and nullable, with
 * value-style equality. equals compares every field in turn, and hashCode combines the same six
 * fields with the 31 multiplier. toString prints them all, so a new field must be added to all
 * three to keep equal objects hashing equally.
 */
package com.eltara.ma.app.data.models.home

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName names map wire keys to fields, with the "medias" key filling media.
 */
class StoryItemResponse {
    @field:SerializedName("id")
    private var id: String? = null

    @field:SerializedName("labelAr")
    private var labelAr: String? = null

    @field:SerializedName("labelFr")
    private var labelFr: String? = null

    @field:SerializedName("labelEn")
    private var labelEn: String? = null

    @field:SerializedName("icon")
    private var icon: String? = null

    @field:SerializedName("medias")
    private var media: ArrayList<Media>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryItemResponse) return false
        if (id != other.id) return false
        if (labelAr != other.labelAr) return false
        if (labelFr != other.labelFr) return false
        if (labelEn != other.labelEn) return false
        if (icon != other.icon) return false
        // Media lists compare element by element, which relies on Media's data-class equality.
        if (media != other.media) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so two records whose fields are all null both hash to 0 and
        // are equal.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (labelAr?.hashCode() ?: 0)
        result = 31 * result + (labelFr?.hashCode() ?: 0)
        result = 31 * result + (labelEn?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoryItemResponse(id=$id, labelAr=$labelAr, labelFr=$labelFr, labelEn=$labelEn, icon=$icon, media=$media)"
    }

}
