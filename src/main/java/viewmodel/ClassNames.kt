package viewmodel

import kotlin.reflect.KClass

/**
 * Helpers for reading the name of a [KClass].
 */
abstract class ClassNames {
    companion object {
        /**
         * From Java this is callable as a static ClassNames method taking the KClass as its
         * argument.
         */
        @JvmStatic
        fun KClass<*>.getClassName() = qualifiedName
    }
}
