/*
 * Wraps an owner-producing lambda as a function object; each call runs the producer again, with no
 * caching.
 */
package com.eltara.ma.app.util

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
