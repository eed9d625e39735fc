/*
 * Shows the tagged fragment in a container, reusing an existing instance where possible, and
 * records the shown fragment in currentFragment for Compose. The found fragment's state picks one
 * transaction step: create, add, attach, show or replace. The transaction is then committed
 * synchronously.
 */
package com.eltara.ma.app.ui.dashboard

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal fun ComposeDashboardFragment.fragmentContainerTransaction(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    fragmentProvider: () -> Fragment,
    fragmentContainerId: Int,
    currentFragment: MutableState<Fragment?>
) {
    val fragment = fragmentManager.findFragmentByTag(fragmentTag)
    val fragmentTransaction = fragmentManager.beginTransaction()

    when {
        // No fragment under this tag yet: build one via the provider and add it.
        fragment == null -> {
            val page = fragmentProvider()
            currentFragment.value = page
            val selectedFragment = currentFragment.value!!
            fragmentTransaction.add(fragmentContainerId, selectedFragment, fragmentTag)
        }
        !fragment.isAdded -> {
            currentFragment.value = fragment
            fragmentTransaction.add(fragmentContainerId, fragment, fragmentTag)
        }
        // Detached fragments keep their tag and only need reattaching.
        fragment.isDetached -> {
            currentFragment.value = fragment
            fragmentTransaction.attach(currentFragment.value!!)
        }
        fragment.isHidden || fragment.isVisible -> {
            currentFragment.value = fragment
            fragmentTransaction.show(currentFragment.value!!)
        }
        else -> {
            // Added but neither hidden nor visible: swap in a fresh instance under the same tag
            currentFragment.value = fragment
            fragmentTransaction.remove(currentFragment.value!!)
            val page = fragmentProvider()
            fragmentTransaction.add(fragmentContainerId, page, fragmentTag)
            currentFragment.value = page
        }
    }
    // Commits immediately so later lookups by tag see the change, even after state has been saved.
    fragmentTransaction.commitNowAllowingStateLoss()
}
