/*
 * Collects compression constraints in insertion order in a mutable, publicly exposed list.
 */
package app.compress

class ConstraintList {
    val constraints: MutableList<CompressConstraint> = mutableListOf()

    fun add(constraint: CompressConstraint) {
        constraints += constraint
    }
}
