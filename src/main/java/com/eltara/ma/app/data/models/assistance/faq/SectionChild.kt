/*
 * Pairs an FAQ question with its ResponseChild answer and an isExpanded display flag, and compares
 * and hashes all three.
 */
package com.eltara.ma.app.data.models.assistance.faq

import com.google.gson.annotations.SerializedName

class SectionChild (
    @SerializedName("question")
    private var question : String,
    @SerializedName("response")
    private var response : ResponseChild,
    private var isExpanded: Boolean,
) {
    /**
     * isExpanded has no SerializedName key yet counts here, so one question shown expanded and collapsed
     * gives two unequal values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionChild) return false

        if (question != other.question) return false
        // Comparing response defers to ResponseChild.equals, which in turn walks its MultiText
        // list, so two children match only when the whole answer tree matches.
        if (response != other.response) return false
        if (isExpanded != other.isExpanded) return false

        return true
    }

    override fun hashCode(): Int {
        var result = question.hashCode()
        result = 31 * result + response.hashCode()
        // Toggling isExpanded changes the hash of an otherwise unchanged child.
        result = 31 * result + isExpanded.hashCode()
        return result
    }

    override fun toString(): String {
        return "SectionChild(question=$question, response=$response, isExpanded=$isExpanded)"
    }
}
