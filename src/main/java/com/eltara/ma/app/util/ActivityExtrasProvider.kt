/*
 * Supplies ViewModel creation extras for an activity, preferring the caller's producer and falling
 * back to the activity's defaults.
 */
package com.eltara.ma.app.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // extras is null only when no producer was given.
        if (extras != null) {
            return extras
        }
        return activity.defaultViewModelCreationExtras
    }
}
