package util

import kotlin.reflect.KClass

/**
 * The class of this name, or null when it is not on the class path.
 */
fun String.toKClassOrNull(): KClass<*>? =
    try {
        Class.forName(this).kotlin
    } catch (e: ClassNotFoundException) {
        null
    }

object ClassLookup {
    @JvmStatic
    fun byName(className: String): KClass<*>? = className.toKClassOrNull()
}

/**
 * Reads the field of this name, declared on the target's class or a superclass, or null when none has it.
 */
fun getFieldValue(target: Any, fieldName: String): Any? {
    var type: Class<*>? = target.javaClass
    while (type != null) {
        try {
            return type.getDeclaredField(fieldName).apply { isAccessible = true }.get(target)
        } catch (e: NoSuchFieldException) {
            type = type.superclass
        }
    }
    return null
}
