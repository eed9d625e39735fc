package app.renvelin.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.eltara.ma.app.ui.clubinwirefonte.RenveLinPointsFragment
import com.eltara.ma.app.ui.clubinwirefonte.enums.PointsType
import com.eltara.ma.app.ui.clubinwirefonte.listeners.SpinnerListener

/**
 * Both fragments live in the companion object, so every instance of this adapter shares them, and
 * each reference is the fragment created most recently.
 */
class RenveLinPointsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle): FragmentStateAdapter(fragmentManager, lifecycle){


    companion object {
        var spinnerListener : SpinnerListener?=null
        lateinit var earnedPointsFragments: RenveLinPointsFragment
        lateinit var expiredPointsFragments: RenveLinPointsFragment

        /**
         * Checked before use because reading a lateinit property before createFragment has set it
         * throws.
         */
        fun hasEarnedPointsFragment():Boolean{
            return ::earnedPointsFragments.isInitialized
        }
        fun hasExpiredPointsFragment():Boolean{
            return ::expiredPointsFragments.isInitialized
        }
    }

    private var accountId = ""

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // There are only two pages: position 0 shows earned points and position 1 shows expired
        // points.
        if(position == 0){
            earnedPointsFragments = RenveLinPointsFragment(PointsType.EARNED, accountId)
            return earnedPointsFragments
        } else {
            expiredPointsFragments = RenveLinPointsFragment(PointsType.EXPIRED,accountId)
            return expiredPointsFragments
        }
    }

    /**
     * Fragments that already exist are updated here. Fragments created later get the value through
     * their constructor.
     */
    fun setAccountId(accountId:String){
        this.accountId = accountId
        if(hasEarnedPointsFragment())
            earnedPointsFragments.accountId = accountId
        if(hasExpiredPointsFragment())
            expiredPointsFragments.accountId = accountId
    }
}
