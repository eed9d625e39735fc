/*
 * Supplies a ViewModelProvider factory that ignores the requested class and returns the bills view
 * model built by the fragment's app component.
 */
package com.eltara.ma.app.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent
import com.eltara.ma.app.ui.bills.BillsViewModel

class BillsViewModelFactory(private val fragment: LoginFragment): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        fragment.getAppComponent().billsViewModel() as T
}
