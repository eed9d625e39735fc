/*
 * Wraps an epic name and its ordered list of steps; equality and hashing cover both fields.
 */
package com.eltara.ma.app.data.models.tutoriel

class ResponseTutoriel {
    private lateinit var epic :String
    private lateinit var steps : List<ItemTutoriel>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseTutoriel) return false

        if (epic != other.epic) return false
        // List equality depends on order and calls ItemTutoriel.equals on each pair of elements.
        if (steps != other.steps) return false

        return true
    }

    override fun hashCode(): Int {
        var result = epic.hashCode()
        result = 31 * result + steps.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResponseTutoriel(epic=$epic, steps=$steps)"
    }
}
