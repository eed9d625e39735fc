package com.eltara.ma.app.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

/**
 * modelClass is not consulted, so every request gets the login view model.
 */
class LoginViewModelFactory(private val fragment: LoginFragment): ViewModelProvider.Factory {
     @Suppress("UNCHECKED_CAST")
     override fun <T : ViewModel> create(modelClass: Class<T>): T =
        fragment.getAppComponent().loginViewModel() as T
}
