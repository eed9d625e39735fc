/*
 * Whatever modelClass is passed, create returns enterOtpViewModel() from the dashboard fragment's
 * appComponent, cast unchecked to the requested T.
 */
package com.eltara.ma.app.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.appComponent

class EnterOtpViewModelFactory(private val dashboardFragment: DashboardFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return dashboardFragment.appComponent.enterOtpViewModel() as T
    }
}
