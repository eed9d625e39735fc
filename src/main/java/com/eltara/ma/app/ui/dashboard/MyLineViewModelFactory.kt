/*
 * Each create call returns myLineViewModel() from the fragment's appComponent, cast unchecked to T
 * whatever modelClass is.
 */
package com.eltara.ma.app.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.appComponent

class MyLineViewModelFactory(private val fragment: DashboardFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.appComponent.myLineViewModel() as T
    }
}
