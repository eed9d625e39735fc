/*
 * Backs a two-page pager whose pages are advantage list fragments, the first in OFFERS state and
 * the second in HISTORY state, both sharing one listener. The account id and category are kept
 * here so that pages created later start with them. setAccount also pushes them into whichever
 * pages already exist, found by tag in the fragment manager. clickItem reaches only the offers
 * page.
 */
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
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val handler: AdvantagesListener
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        /**
         * The pages that this fragment manager holds now: FragmentStateAdapter adds page N under
         * the tag "fN", also when the system re-creates it, so these are the live pages of this
         * pager; null before that page exists.
         */
        fun offersFragments(fragmentManager: FragmentManager) =
            fragmentManager.findFragmentByTag("f0") as RenveLinAdvantagesListFragment?

        fun historyFragments(fragmentManager: FragmentManager) =
            fragmentManager.findFragmentByTag("f1") as RenveLinAdvantagesListFragment?

    }


    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Position 0 yields the offers page, and any other position, in practice 1, yields history.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            RenveLinAdvantagesListFragment(
                AdvantagesState.OFFERS,
                handler,
                accountId,
                category
            )
        } else {
            RenveLinAdvantagesListFragment(
                AdvantagesState.HISTORY,
                handler,
                accountId,
                category
            )
        }
    }

    /**
     * Read when a page is created, so a page made before setAccount runs gets these initial
     * values.
     */
    private var accountId = ""
    private var category: PartnersType = PartnersType.STANDARD

    fun clickItem(id: Long?) {
        // Does nothing if the offers page has not been created yet.
        offersFragments(fragmentManager)?.clickItemById(id)
    }

    fun setAccount(_accountId: String, _category: PartnersType) {
        accountId = _accountId
        category = _category
        // Pages that already exist are updated directly, because createFragment is not called
        // again for them.
        offersFragments(fragmentManager)?.let {
            it.accountId = _accountId
            it.category = _category
        }
        historyFragments(fragmentManager)?.let {
            it.accountId = _accountId
            it.category = _category
        }
    }
}
