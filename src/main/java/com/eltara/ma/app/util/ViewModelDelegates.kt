package com.eltara.ma.app.util

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

/** A factory that hands back what create builds, whatever class is asked for; null without create. */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> viewModelFactoryOf(create: (() -> VM)?): ViewModelProvider.Factory? =
    create?.let {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = it() as T
        }
    }

/** The fragment's ViewModel, built by create on first use (or by the default factory). */
inline fun <reified VM : ViewModel> Fragment.viewModel(noinline create: (() -> VM)? = null): Lazy<VM> =
    ViewModelLazy(VM::class, { viewModelStore }, { viewModelFactoryOf(create) ?: defaultViewModelProviderFactory })

/** The activity's ViewModel, built by create on first use (or by the default factory). */
inline fun <reified VM : ViewModel> ComponentActivity.viewModel(noinline create: (() -> VM)? = null): Lazy<VM> =
    ViewModelLazy(VM::class, { viewModelStore }, { viewModelFactoryOf(create) ?: defaultViewModelProviderFactory })

/** The ViewModel shared with the fragment's activity, built by create on first use. */
inline fun <reified VM : ViewModel> Fragment.activityViewModel(noinline create: (() -> VM)? = null): Lazy<VM> =
    ViewModelLazy(VM::class, { requireActivity().viewModelStore }, { viewModelFactoryOf(create) ?: requireActivity().defaultViewModelProviderFactory })
