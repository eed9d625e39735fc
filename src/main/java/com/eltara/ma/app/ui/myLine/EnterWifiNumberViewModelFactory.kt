/*
 * Supplies the view model for entering a wifi number, taken from the app component reached through
 * the fragment and cast to T regardless of modelClass.
 */
package com.eltara.ma.app.ui.myLine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent
import com.eltara.ma.app.ui.createAccountWifi.EnterWifiNumberViewModel

class EnterWifiNumberViewModelFactory(private val fragment: MyLineFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.getAppComponent()
            .enterWifiNumberViewModel() as T
    }
}
