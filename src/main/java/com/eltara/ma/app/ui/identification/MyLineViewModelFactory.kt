/*
 * Always returns the fragment appComponent's MyLine view model, whatever class is requested. The
 * unchecked cast lets a wrong request fail only later.
 */
package com.eltara.ma.app.ui.identification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.eltara.ma.app.ui.myLine.MyLineViewModel
import app.di.appComponent

class MyLineViewModelFactory(

    private val fragment: EnterOtpIdentificationFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val appComponent  = fragment.appComponent

        return appComponent.myLineViewModel() as T
    }
}
