/*
 * Function object that returns the given activity's ViewModelStore on each call, so ViewModels are
 * scoped to that activity.
 */
package com.eltara.ma.app.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
