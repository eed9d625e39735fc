/*
 * Supplies the store view model to the `viewModels` delegate, whatever class is requested, by
 * asking the app component that is resolved from the given fragment.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

internal class StoreViewModelFactory(private val fragment: StoreRegistrationFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val component = getAppComponent(fragment)
        return component.storeViewModel() as T
    }
}
