/*
 * Supplies the view model returned by myLineViewModel() to the success bottom sheet, taken from
 * the fragment's app component regardless of the requested class.
 */
package com.eltara.ma.app.ui.profile.passwordModal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class MyLineViewModelFactory(
    private val fragment: SuccessTouchIdBottomSheetFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val appComponent = fragment.getAppComponent()

        return appComponent.myLineViewModel() as T
    }

}
