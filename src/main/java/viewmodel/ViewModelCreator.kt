/*
 * Any reflection failure, such as a missing or inaccessible no-argument constructor, is rethrown
 * as a RuntimeException that names the class.
 */
package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Builds a ViewModel through its no-argument constructor.
 */
internal object ViewModelCreator {
    fun <T : ViewModel> create(modelClass: Class<T>): T =
        try {
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
}
