/*
 * Returns the fragment's appComponent StoreViewModel for any requested class, cast unchecked to
 * the requested type.
 */
package com.eltara.ma.app.ui.esim

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.appComponent

class StoreViewModelFactory(private val fragment: SimTypeChoiceFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.appComponent.storeViewModel as T
    }
}
