/*
 * Supplies ViewModel instances to ViewModelProvider. Both Class overloads defer to the interface's
 * default implementations, while the KClass overload hands the Java class to
 * ViewModelCreator.create.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * A [ViewModelProvider.Factory] implementation that creates a new instance of a ViewModel.
 */
object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return super.create(modelClass)
    }

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        return super.create(modelClass, extras)
    }

    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras
    ): T {
        // The extras are not passed on; only the Java class reaches ViewModelCreator.
        return ViewModelCreator.create(modelClass.java)
    }
}
