/*
 * Whatever class is requested, create returns the app component's home view model cast to T, so
 * callers must ask for HomeViewModel.
 */
package com.eltara.ma.app.common.design

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class HomeViewModelFactory(private val fragment: EltaRaCGUComposeFragment) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.getAppComponent().homeViewModel() as T
    }
}
