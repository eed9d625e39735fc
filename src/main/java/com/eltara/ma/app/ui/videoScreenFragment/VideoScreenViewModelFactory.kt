/*
 * Supplies VideoScreenFragment's view model by asking the app component reached through the
 * fragment for its contact-line repository; modelClass is not consulted.
 */
package com.eltara.ma.app.ui.videoScreenFragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class VideoScreenViewModelFactory(private val fragment: VideoScreenFragment) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return getAppComponent(fragment).contactLineRepository() as T
    }
}
