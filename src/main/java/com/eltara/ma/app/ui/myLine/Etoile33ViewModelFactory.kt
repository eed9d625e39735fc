/*
 * Returns whatever etoile33ViewModel() yields on the app component reached through the fragment,
 * cast to T regardless of modelClass.
 */
package com.eltara.ma.app.ui.myLine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class Etoile33ViewModelFactory(private val fragment: MyLineFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.getAppComponent()
            .etoile33ViewModel() as T
    }
}
