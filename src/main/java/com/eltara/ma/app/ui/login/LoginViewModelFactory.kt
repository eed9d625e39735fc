/*
 * Looks up the app component through the fragment and returns its loginViewModel(), ignoring
 * modelClass. Because the cast is unchecked, the result's type is not checked against the
 * requested class here.
 */
package com.eltara.ma.app.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

/**
 * LoginViewModelFactory - Factory for creating LoginViewModel instances.
 */
class LoginViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val appComponent = fragment.getAppComponent()
        @Suppress("UNCHECKED_CAST")
        return appComponent.loginViewModel() as T
    }
}
