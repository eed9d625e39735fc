/*
 * Every create call yields homeViewModel() from the fragment's appComponent, cast unchecked to T
 * without looking at modelClass.
 */
package com.eltara.ma.app.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.appComponent

class HomeViewModelFactory(private val fragment: DashboardFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.appComponent.homeViewModel() as T
    }
}
