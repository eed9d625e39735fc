package com.eltara.ma.app.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent
import com.eltara.ma.app.ui.createAccountWifi.EnterWifiNumberViewModel

/**
 * modelClass is not consulted, so every request gets the component's wifi number entry view model.
 */
class EnterWifiNumberViewModelFactory(private val fragment: LoginFragment): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST", "EXPERIMENTAL_API_USAGE")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        fragment.getAppComponent().enterWifiNumberViewModel() as T

}
