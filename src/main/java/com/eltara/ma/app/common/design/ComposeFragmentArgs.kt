/*
 * Holds five string arguments for a screen and rebuilds them from a Bundle through fromBundle.
 * Each argument is read by its own snake_case key. A missing key gives an empty string, but a key
 * that is present with a null value throws IllegalArgumentException. Equality, hashing and the
 * text form all use the same five fields in declaration order, so two instances read from equal
 * bundles compare equal.
 */
package com.eltara.ma.app.common.design

import android.os.Bundle

import androidx.navigation.NavArgs

class ComposeFragmentArgs(
    public val headerTitle: String,
    public val title: String,
    public val description: String,
    public val backBtnText: String,
    public val actionCode: String
) : NavArgs {

    /**
     * All five fields are compared by value, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeFragmentArgs) return false
        if (headerTitle != other.headerTitle) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (backBtnText != other.backBtnText) return false
        if (actionCode != other.actionCode) return false
        return true
    }

    /**
     * Field hashes are combined with the multiplier 31 in declaration order, so objects that are
     * equal under equals always hash equal.
     */
    override fun hashCode(): Int {
        var result = headerTitle.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + backBtnText.hashCode()
        result = 31 * result + actionCode.hashCode()
        return result
    }

    override fun toString(): String = "EltaRaCGUComposeFragmentArgs(headerTitle=${headerTitle}, title=${title}, description=${description}, backBtnText=${backBtnText}, actionCode=${actionCode})"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ComposeFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ComposeFragmentArgs::class.java.classLoader
            // Each of the five blocks below follows one rule: an absent key gives an empty string,
            // a present null value throws, and any other value is used as stored. For example, a
            // bundle holding only title "Hi" yields title "Hi" and four empty fields.
            val headerTitle : String?
            if (bundle.containsKey("header_title")) {
                headerTitle = bundle.getString("header_title")
                if (headerTitle == null) {
                    throw IllegalArgumentException("Argument \"header_title\" is marked as non-null but was passed a null value.")
                }
            } else {
                headerTitle = ""
            }
            val title : String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                title = ""
            }

            val description : String?
            if (bundle.containsKey("description")) {
                description = bundle.getString("description")
                if (description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                }
            } else {
                description = ""
            }
            val backBtnText : String?
            if (bundle.containsKey("back_btn_text")) {
                backBtnText = bundle.getString("back_btn_text")
                if (backBtnText == null) {
                    throw IllegalArgumentException("Argument \"back_btn_text\" is marked as non-null but was passed a null value.")
                }
            } else {
                backBtnText = ""
            }
            val actionCode : String?
            if (bundle.containsKey("action_code")) {
                actionCode = bundle.getString("action_code")
                if (actionCode == null) {
                    throw IllegalArgumentException("Argument \"action_code\" is marked as non-null but was passed a null value.")
                }
            } else {
                actionCode = ""
            }

            // The arguments are passed in the constructor's parameter order, and none of them can
            // be null here because every null path above has already thrown.
            return ComposeFragmentArgs(headerTitle, title, description, backBtnText, actionCode)
        }
    }
}
