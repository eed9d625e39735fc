/*
 * Supplies BillsViewModel from the app component, returning its billsViewModel cast to the
 * requested type whatever modelClass asks for.
 */
package com.eltara.ma.app.ui.bills

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class BillsViewModelFactory(
    private val fragment: BillsOtherFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val component = fragment.getAppComponent()
        return component.billsViewModel() as T
    }
}
