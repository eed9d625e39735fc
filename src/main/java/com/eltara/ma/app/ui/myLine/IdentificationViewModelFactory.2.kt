package com.eltara.ma.app.ui.myLine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.eltara.ma.app.ui.identification.IdentificationViewModel
import app.di.getAppComponent

/**
 * Ignores modelClass and always returns the component's IdentificationViewModel. The unchecked
 * cast only holds when that type is requested.
 */
class IdentificationViewModelFactory(private val fragment: SwapVerWifi6Fragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel: IdentificationViewModel = fragment.getAppComponent().identificationViewModel()
        return viewModel as T
    }
}
