/*
 * Supplies the bills view model from the app component reached through the given bills fragment.
 */
package com.eltara.ma.app.ui.bills

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class ViewModelFactory(
    private val fragment: BillsFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class is ignored and the cast is unchecked, so asking for another
        // ViewModel type fails only where the caller uses the result.
        return fragment.getAppComponent().billsViewModel() as T
    }
}
