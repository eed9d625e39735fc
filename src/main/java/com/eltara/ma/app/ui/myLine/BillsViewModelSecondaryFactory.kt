/*
 * Supplies the bills view model from the app component reached through the fragment, casting it to
 * T whatever modelClass was requested.
 */
package com.eltara.ma.app.ui.myLine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent
import com.eltara.ma.app.ui.bills.BillsViewModel

class BillsViewModelSecondaryFactory(private val fragment: MyLineFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.getAppComponent()
            .billsViewModel() as T
    }
}
