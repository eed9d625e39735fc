/*
 * Carries one FAQ search hit as read-only properties, mapped by Gson from id, question, response,
 * themes and order, with equality over all five.
 */
package com.eltara.ma.app.data.models.assistance.faq

import com.eltara.ma.app.data.models.faq.Theme

import com.google.gson.annotations.SerializedName

class SearchResult(
    @SerializedName("id")
    val id : Int,
    @SerializedName("question")
    val question : String,
    @SerializedName("response")
    val response : String,
    @SerializedName("themes")
    val themes : List<Theme>,
    @SerializedName("order")
    val order : Int
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResult) return false

        if (id != other.id) return false
        if (question != other.question) return false
        if (response != other.response) return false
        // List equality checks size and then each Theme pair in order, so the same themes in
        // another order make two results unequal.
        if (themes != other.themes) return false
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + question.hashCode()
        result = 31 * result + response.hashCode()
        result = 31 * result + themes.hashCode()
        // Each step multiplies the earlier sum by 31, so swapped values such as id 1 with order 2
        // versus id 2 with order 1 hash differently.
        result = 31 * result + order
        return result
    }

    override fun toString(): String {
        return "SearchResult(id=$id, question=$question, response=$response, themes=$themes, order=$order)"
    }
}
