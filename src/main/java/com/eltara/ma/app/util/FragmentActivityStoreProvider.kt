/*
 * Returns the host activity's ViewModelStore, so ViewModels are shared across that activity's
 * fragments; the fragment must be attached.
 */
package com.eltara.ma.app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentActivityStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
