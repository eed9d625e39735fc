package com.eltara.ma.app.ui.boutique.ftthStore

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class StoreViewModelFactory(
    private val fragment: Fragment
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the cast is unchecked, so this factory only suits StoreViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Hands out the StoreViewModel provided by the fragment's app component
        return fragment.getAppComponent().storeViewModel() as T
    }
}
