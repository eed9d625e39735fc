/*
 * Counts superclass steps from clazz up to the receiver. For View and Button, Button→TextView→View
 * gives 2, the same class gives 0, and a chain that ends first gives null.
 */
package sdk.viewtypes

import kotlin.reflect.KClass

fun KClass<*>.superclassDistance(clazz: KClass<*>): Int? {
    var distance = 0
    var currentClass: Class<*>? = clazz.java
    while (currentClass != java) {
        distance++
        currentClass = currentClass?.superclass
        if (currentClass == null) return null
    }
    return distance
}
