/*
 * Supplies the StoreViewModel for CityEligibilityFragment by fetching it from the app component
 * through the fragment, and returns it cast to whatever class is requested.
 */
package com.eltara.ma.app.ui.boutique.adslStore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel

class ViewModelFactory ( private val fragment: CityEligibilityFragment) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

            val viewModel: StoreViewModel = fragment.getAppComponent().storeViewModel()
            return viewModel as T
    }

}
