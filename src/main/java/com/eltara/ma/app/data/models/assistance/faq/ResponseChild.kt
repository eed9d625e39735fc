/*
 * Models the answer body of an FAQ entry: an integer type, an optional image number, optional text
 * content and a list of nested MultiText title and paragraph pairs, all filled by Gson from
 * same-named JSON keys. Equality and hashing cover every field, and the list compares element by
 * element through MultiText's own equals.
 */
package com.eltara.ma.app.data.models.assistance.faq

import com.google.gson.annotations.SerializedName

class ResponseChild(
    @SerializedName("type")
    private var type : Int,

    @SerializedName("image")
    private var image : Int?,

    @SerializedName("content")
    private var content : String?,

    @SerializedName("multiText")
    private var multiText : List<MultiText>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseChild) return false

        if (type != other.type) return false
        if (image != other.image) return false
        if (content != other.content) return false
        if (multiText != other.multiText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        // A null image or content contributes 0, so nulls hash without throwing; an image of 0
        // hashes the same as a null image, yet equals still tells the two apart.
        result = 31 * result + (image ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + multiText.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResponseChild(type=$type, image=$image, content=$content, multiText=$multiText)"
    }

    class MultiText(
        @SerializedName("title")
        private var title : String,
        @SerializedName("paragraphe")
        private var paragraphe : String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MultiText) return false

            if (title != other.title) return false
            if (paragraphe != other.paragraphe) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + paragraphe.hashCode()
            return result
        }

        override fun toString(): String {
            return "MultiText(title=$title, paragraphe=$paragraphe)"
        }
    }

}
