/*
 * Returns the HomeViewModel from the balance fragment's app component for any requested class,
 * casting it to T without a check.
 */
package com.eltara.ma.app.ui.myBalance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent
import com.eltara.ma.app.ui.home.HomeViewModel

class HomeViewModelFactory (private val fragment: MyBalanceFragment): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.getAppComponent().homeViewModel() as T
    }

}
