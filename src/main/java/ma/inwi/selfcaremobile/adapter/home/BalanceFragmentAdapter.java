/*
 * Feeds a pager with one balance fragment per Balance entry, passing every page the same
 * ckdoVisibility and guest flag.
 */
package ma.inwi.selfcaremobile.adapter.home;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.fragment.home.BalanceFragment;
import ma.inwi.selfcaremobile.model.home.Balance;

public class BalanceFragmentAdapter extends FragmentStatePagerAdapter {

    public List<Balance> balances;
    public int ckdoVisibility;
    public boolean isGuest;

    public BalanceFragmentAdapter(FragmentManager fm, List<Balance> balances, int ckdoVisibility, boolean isGuest) {
        super(fm);
        this.balances = balances;
        // A null list becomes an empty one, so getCount is 0 and getItem is never asked for a
        // page.
        if (balances == null)
            this.balances = new ArrayList<>();
        this.ckdoVisibility = ckdoVisibility;
        this.isGuest = isGuest;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built whenever the pager asks for a page, so the list must not change
        // without the adapter being notified.
        return BalanceFragment.newInstance(balances.get(position), ckdoVisibility, isGuest);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no page state is saved with the pager, so restored pages are
        // rebuilt from the balance list.
        return null;
    }

    @Override
    public int getCount() {
        return balances != null ? balances.size() : 0;
    }

}
