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
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val listener: KDOListener,
    private var loyaltyProfileResponse: LoyaltyProfileResponse?,
    private var kdoResponse: KdoResponse?
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The pages that this fragment manager holds now: FragmentStateAdapter adds page N under the
     * tag "fN", also when the system re-creates it, so these are the live pages of this pager;
     * null before that page exists.
     */
    companion object {
     fun kdoListFragment(fragmentManager: FragmentManager) = fragmentManager.findFragmentByTag("f0") as RenveLinKDOListFragment?
     fun kdoHistoryFragment(fragmentManager: FragmentManager) = fragmentManager.findFragmentByTag("f1") as RenveLinKDOHistoryFragment?
        var spinnerListener: SpinnerListener? = null
    }

    private var accountId: String = ""

    /**
     * Page 0 is the gift list; every other position is the history.
     */
    override fun getItemCount(): Int =   2

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            0 -> RenveLinKDOListFragment(listener, loyaltyProfileResponse, kdoResponse)

            else -> RenveLinKDOHistoryFragment(accountId)
        }
        return fragment
    }

    /**
     * Keeps the id for fragments created later and passes it to the existing history fragment, if
     * any.
     */
    fun setAccountId2(accountId: String) {
        this.accountId = accountId
        kdoHistoryFragment(fragmentManager)?.accountId = accountId
    }

    /**
     * Keeps the response for the list page created later and passes it to the existing one, if
     * any.
     */
    fun setKdoResponse(kdoResponse: KdoResponse){
        this.kdoResponse = kdoResponse
        kdoListFragment(fragmentManager)?.setCurrentKdoResponse(kdoResponse)
    }
}
