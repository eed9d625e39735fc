package app.renvelin.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.eltara.ma.app.ui.clubinwirefonte.RenveLinAdvantagesListFragment
import com.eltara.ma.app.ui.clubinwirefonte.enums.AdvantagesState
import com.eltara.ma.app.ui.clubinwirefonte.enums.PartnersType
import com.eltara.ma.app.ui.clubinwirefonte.listeners.AdvantagesListener
import androidx.viewpager2.adapter.FragmentStateAdapter

class AdvantagesPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val handler: AdvantagesListener
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        /**
         * Companion properties are shared by every adapter instance and hold the most recently
         * created fragment for each page.
         */
        lateinit var offersFragments: RenveLinAdvantagesListFragment
        lateinit var historyFragments: RenveLinAdvantagesListFragment

        /**
         * The isInitialized check avoids UninitializedPropertyAccessException before
         * createFragment has produced that page.
         */
        fun hasHistoryFragment(): Boolean {
            return this::historyFragments.isInitialized
        }

        fun hasOffersFragment(): Boolean {
            return this::offersFragments.isInitialized
        }

    }


    override fun getItemCount(): Int {
        // Page 0 is offers and page 1 is history.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 yields the history page.
        return if (position == 0) {
            offersFragments = RenveLinAdvantagesListFragment(
                AdvantagesState.OFFERS,
                handler,
                accountId,
                category
            )
            offersFragments
        } else {
            historyFragments = RenveLinAdvantagesListFragment(
                AdvantagesState.HISTORY,
                handler,
                accountId,
                category
            )
            historyFragments
        }
    }

    /**
     * Defaults passed to fragments created before setAccount is called.
     */
    private var accountId = ""
    private var category: PartnersType = PartnersType.STANDARD

    fun clickItem(id: Long?) {
        if (hasOffersFragment()) {
            // Clicks arriving before the offers page exists are dropped.
            offersFragments.clickItemById(id)
        }
    }

    /**
     * Stores values for later pages and also pushes them into pages already created.
     */
    fun setAccount(_accountId: String, _category: PartnersType) {
        accountId = _accountId
        category = _category
        if (hasOffersFragment()) {
            offersFragments.accountId = _accountId
            offersFragments.category = _category
        }
        if (hasHistoryFragment()) {
            historyFragments.accountId = _accountId
            historyFragments.category = _category
        }
    }
}
