/*
 * Groups a titled FAQ section with its ordered SectionChild list, mapped by Gson from title and
 * children.
 */
package com.eltara.ma.app.data.models.assistance.faq

import com.google.gson.annotations.SerializedName

class SectionItem (
    @SerializedName("title")
    private var title : String,
    @SerializedName("children")
    private var children : List<SectionChild>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionItem) return false

        if (title != other.title) return false
        // List equality recurses into each SectionChild, so expanding one question makes the whole
        // section unequal to its collapsed copy.
        if (children != other.children) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }

    override fun toString(): String {
        return "SectionItem(title=$title, children=$children)"
    }
}
