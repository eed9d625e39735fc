/*
 * Groups a title and a description, each an ElementTutoriel, as one tutorial step, with equality
 * and hashing over both.
 */
package com.eltara.ma.app.data.models.tutoriel

class ItemTutoriel {
    private lateinit var title : ElementTutoriel
    private lateinit var description: ElementTutoriel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemTutoriel) return false

        // ElementTutoriel does not override equals, so two items match only when they share the
        // same ElementTutoriel instances.
        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemTutoriel(title=$title, description=$description)"
    }
}
