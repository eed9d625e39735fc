/*
 * Pairs a tag with two string lists and compares instances by value over all three fields.
 */
package com.eltara.ma.app.data.models.configuration

import java.io.Serializable

class DefaultShortcut(val tag : String, val functionalities : List<String>, val vas : List<String>) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultShortcut) return false

        if (tag != other.tag) return false
        // List equality is element-wise and order-sensitive, so the same entries in another order
        // are unequal.
        if (functionalities != other.functionalities) return false
        if (vas != other.vas) return false

        return true
    }

    /**
     * Folds the same three fields with multiplier 31, so instances that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + functionalities.hashCode()
        result = 31 * result + vas.hashCode()
        return result
    }

    override fun toString(): String {
        return "DefaultShortcut(tag=$tag, functionalities=$functionalities, vas=$vas)"
    }
}
