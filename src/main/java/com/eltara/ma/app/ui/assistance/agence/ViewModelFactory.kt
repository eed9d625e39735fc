/*
 * Lets viewModels obtain the agency view model from the injector component for the given fragment,
 * ignoring the requested class and returning it through an unchecked cast.
 */
package com.eltara.ma.app.ui.assistance.agence

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.Injector

class ViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = Injector.component(fragment).agenceViewModel()
        return viewModel as T
    }
}
