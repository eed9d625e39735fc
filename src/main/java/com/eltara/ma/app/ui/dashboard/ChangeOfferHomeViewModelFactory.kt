/*
 * Answers every create call, regardless of modelClass, with changeOfferViewModel() from the
 * fragment's appComponent, cast unchecked to T.
 */
package com.eltara.ma.app.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.appComponent

class ChangeOfferHomeViewModelFactory(private val fragment: DashboardFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.appComponent.changeOfferViewModel() as T
    }
}
