/*
 * Supplies creation extras for a ViewModelStoreOwner that is resolved lazily, preferring the
 * caller's producer when one is given.
 */
package com.eltara.ma.app.util

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import androidx.lifecycle.viewmodel.CreationExtras

class LazyOwnerExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // The lazy owner is resolved only when no producer was given. Owners without a default
        // factory get empty extras.
        val localOwner = ownerDelegate.value
        return if (localOwner is HasDefaultViewModelProviderFactory)
            localOwner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
