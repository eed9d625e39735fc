package com.eltara.ma.app.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

/**
 * Factory that supplies the DashboardViewModel for EditNameComposeFragment.
 * The instance is obtained from the AppComponent.
 */
class DashboardViewModelFactory(
    private val fragment: EditNameComposeFragment
) : ViewModelProvider.Factory {
    
    /**
     * Returns the DashboardViewModel from the AppComponent; `modelClass` is not used.
     *
     * @param modelClass a `Class` whose instance is requested
     * @param <T> The type parameter for the ViewModel.
     * @return the DashboardViewModel cast to `T`
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Obtener el DashboardViewModel del AppComponent
        return fragment.getAppComponent().dashboardViewModel() as T
    }
}
