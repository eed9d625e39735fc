/*
 * Supplies CardRechargeViewModel instances taken from the app component for the given fragment,
 * casting the result to whatever type is requested.
 */
package com.eltara.ma.app.ui.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class CardRechargeViewModelFactory(private val fragment: CarteRechargeFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        getAppComponent(fragment).cardRechargeViewModel() as T
}
