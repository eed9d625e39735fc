package ma.inwi.selfcaremobile.adapter.home.call_history;

import androidx.fragment.app.FragmentManager;

import ma.inwi.selfcaremobile.adapter.home.bills.BillsPagerAdapter;

/**
 * Pages added one by one with their tab titles.
 */
public class CallHistoryPagerAdapter extends BillsPagerAdapter {

    public CallHistoryPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
