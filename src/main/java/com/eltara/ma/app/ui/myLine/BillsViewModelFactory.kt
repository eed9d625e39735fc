/*
 * Supplies the bills view model by asking the app component reached through the given fragment;
 * modelClass is not consulted, and the result is cast to T.
 */
package com.eltara.ma.app.ui.myLine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent
import com.eltara.ma.app.ui.bills.BillsViewModel

class BillsViewModelFactory(private val fragment: MyLineFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.getAppComponent()
            .billsViewModel() as T
    }
}
