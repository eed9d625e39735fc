/*
 * Ignores the requested class and returns enterMobileNumberViewModel() from the app component
 * reached through the fragment, with an unchecked cast to T.
 */
package com.eltara.ma.app.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class EnterMobileNumberViewModelFactory(private val fragment: BiometricAuthentificationFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return fragment.getAppComponent().enterMobileNumberViewModel() as T
    }
}
