package app.renvelin.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.eltara.ma.app.ui.clubinwirefonte.RenveLinPointsFragment
import com.eltara.ma.app.ui.clubinwirefonte.enums.PointsType
import com.eltara.ma.app.ui.clubinwirefonte.listeners.SpinnerListener

class RenveLinPointsPagerAdapter(private val fragmentManager: FragmentManager, lifecycle: Lifecycle): FragmentStateAdapter(fragmentManager, lifecycle){


    companion object {
        var spinnerListener : SpinnerListener?=null

        /**
         * The pages that this fragment manager holds now: FragmentStateAdapter adds page N under
         * the tag "fN", also when the system re-creates it, so these are the live pages of this
         * pager; null before that page exists.
         */
        fun earnedPointsFragments(fragmentManager: FragmentManager) =
            fragmentManager.findFragmentByTag("f0") as RenveLinPointsFragment?
        fun expiredPointsFragments(fragmentManager: FragmentManager) =
            fragmentManager.findFragmentByTag("f1") as RenveLinPointsFragment?
    }

    private var accountId = ""

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // There are only two pages: position 0 shows earned points and position 1 shows expired
        // points.
        if(position == 0){
            return RenveLinPointsFragment(PointsType.EARNED, accountId)
        } else {
            return RenveLinPointsFragment(PointsType.EXPIRED,accountId)
        }
    }

    /**
     * Fragments that already exist are updated here. Fragments created later get the value through
     * their constructor.
     */
    fun setAccountId(accountId:String){
        this.accountId = accountId
        earnedPointsFragments(fragmentManager)?.accountId = accountId
        expiredPointsFragments(fragmentManager)?.accountId = accountId
    }
}
