/*
 * Returns the ViewModelStore of a lazily resolved owner, so the owner is looked up only when a
 * ViewModel is first requested.
 */
package com.eltara.ma.app.util

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class LazyOwnerStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
