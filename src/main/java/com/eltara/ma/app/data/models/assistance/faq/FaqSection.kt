/*
 * Holds one FAQ section's numeric tag and icon plus its title and description, each filled by Gson
 * from the JSON key of the same name, with value equality over all four fields.
 */
package com.eltara.ma.app.data.models.assistance.faq

import com.google.gson.annotations.SerializedName

class FaqSection (
    @SerializedName("tag")
    private var tag : Int,

    @SerializedName("icon")
    private var icon : Int,

    @SerializedName("title")
    private var title : String,

    @SerializedName("description")
    private var description : String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaqSection) return false

        if (tag != other.tag) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from tag and folds in each later field with the usual multiply-by-31 step, so
        // sections that are equal also hash alike.
        var result = tag
        result = 31 * result + icon
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "FaqSection(tag=$tag, icon=$icon, title=$title, description=$description)"
    }
}
