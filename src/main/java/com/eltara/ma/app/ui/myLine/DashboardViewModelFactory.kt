/*
 * Supplies the dashboard view model from the app component reached through the fragment, casting
 * it to T without consulting modelClass.
 */
package com.eltara.ma.app.ui.myLine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent
import com.eltara.ma.app.ui.dashboard.DashboardViewModel

class DashboardViewModelFactory(private val fragment: MyLineFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.getAppComponent()
            .dashboardViewModel() as T
    }
}
