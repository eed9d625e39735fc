/*
 * Gives ViewModelProvider the VasViewModel built by the fragment's appComponent. The requested
 * modelClass is never checked, so this factory must only serve VasViewModel lookups.
 */
package com.eltara.ma.app.ui.services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.appComponent

/**
 * Factory for creating VasViewModel with dependencies from AppComponent.
 */
class VasViewModelFactory(private val fragment: ServicesFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val appComponent = fragment.appComponent
        return appComponent.vasViewModel() as T
    }
}
