/*
 * Serves notificationViewModel() from the fragment's appComponent for any requested modelClass,
 * cast unchecked to T.
 */
package com.eltara.ma.app.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.appComponent

class NotificationViewModelFactory(private val fragment: DashboardFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.appComponent.notificationViewModel() as T
    }
}
