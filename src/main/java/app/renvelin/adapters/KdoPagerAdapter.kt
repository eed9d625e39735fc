package app.renvelin.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.eltara.ma.app.data.models.renveLin.KdoResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import com.eltara.ma.app.ui.clubinwirefonte.RenveLinKDOHistoryFragment
import com.eltara.ma.app.ui.clubinwirefonte.RenveLinKDOListFragment
import com.eltara.ma.app.ui.clubinwirefonte.listeners.KDOListener
import com.eltara.ma.app.ui.clubinwirefonte.listeners.SpinnerListener

class KdoPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val listener: KDOListener,
    private var loyaltyProfileResponse: LoyaltyProfileResponse?,
    private var kdoResponse: KdoResponse?
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Shared by every instance and always holds the most recently created list and history
     * fragments. Check hasListFragment or hasHistoryFragment before reading them.
     */
    companion object {
        lateinit var kdoListFragment: RenveLinKDOListFragment
        lateinit var kdoHistoryFragment: RenveLinKDOHistoryFragment

     fun hasListFragment() = Companion::kdoListFragment.isInitialized
     fun hasHistoryFragment() = Companion::kdoHistoryFragment.isInitialized
        var spinnerListener: SpinnerListener? = null
    }

    private var accountId: String = ""

    /**
     * Page 0 is the gift list; every other position is the history.
     */
    override fun getItemCount(): Int =   2

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            0 -> {
                kdoListFragment = RenveLinKDOListFragment(listener, loyaltyProfileResponse, kdoResponse)
                kdoListFragment
            }

            else -> RenveLinKDOHistoryFragment(accountId).also {
                kdoHistoryFragment = it
            }
        }
        return fragment
    }

    /**
     * Keeps the id for fragments created later and passes it to the existing history fragment, if
     * any.
     */
    fun setAccountId2(accountId: String) {
        this.accountId = accountId
        if (hasHistoryFragment())
            kdoHistoryFragment.accountId = accountId
    }

    /**
     * Requires page 0 to have been created, since kdoListFragment is read without hasListFragment.
     */
    fun setKdoResponse(kdoResponse: KdoResponse){
        this.kdoResponse = kdoResponse
        kdoListFragment.setCurrentKdoResponse(kdoResponse)
    }
}
