/*
 * Ignores the requested class and returns enterWifiNumberViewModel() from the app component
 * reached through the fragment, with an unchecked cast to T.
 */
package com.eltara.ma.app.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class EnterWifiNumberViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return fragment.getAppComponent().enterWifiNumberViewModel() as T
    }
}
