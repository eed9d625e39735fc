package com.eltara.ma.app.util

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.getAppComponent

/** A factory that hands back what create builds, whatever class is asked for; null without create. */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> viewModelFactoryOf(create: (() -> VM)?): ViewModelProvider.Factory? =
    create?.let {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = it() as T
        }
    }

/** Builds a ViewModel through the app component's getter for its class, as the object graph wires it. */
fun componentViewModelFactory(component: () -> AppComponent): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val getter = AppComponent::class.java.methods.first { it.parameterCount == 0 && it.returnType == modelClass }
            return modelClass.cast(getter.invoke(component()))!!
        }
    }

/** The fragment's ViewModel, built by create on first use (or by the app component). */
inline fun <reified VM : ViewModel> Fragment.viewModel(noinline create: (() -> VM)? = null): Lazy<VM> =
    ViewModelLazy(VM::class, { viewModelStore }, { viewModelFactoryOf(create) ?: componentViewModelFactory { getAppComponent() } })

/** The activity's ViewModel, built by create on first use (or by the app component). */
inline fun <reified VM : ViewModel> ComponentActivity.viewModel(noinline create: (() -> VM)? = null): Lazy<VM> =
    ViewModelLazy(VM::class, { viewModelStore }, { viewModelFactoryOf(create) ?: componentViewModelFactory { getAppComponent() } })

/** The ViewModel shared with the fragment's activity, built by create on first use. */
inline fun <reified VM : ViewModel> Fragment.activityViewModel(noinline create: (() -> VM)? = null): Lazy<VM> =
    ViewModelLazy(VM::class, { requireActivity().viewModelStore }, { viewModelFactoryOf(create) ?: componentViewModelFactory { getAppComponent() } })
