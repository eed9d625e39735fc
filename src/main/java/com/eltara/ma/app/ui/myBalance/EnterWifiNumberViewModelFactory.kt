/*
 * Hands the balance screen the EnterWifiNumberViewModel from its fragment's app component for any
 * requested modelClass. Because the cast is unchecked, a wrong type only fails where the result is
 * used.
 */
package com.eltara.ma.app.ui.myBalance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent
import com.eltara.ma.app.ui.createAccountWifi.EnterWifiNumberViewModel

class EnterWifiNumberViewModelFactory (private val fragment: MyBalanceFragment): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.getAppComponent().enterWifiNumberViewModel() as T
    }

}
