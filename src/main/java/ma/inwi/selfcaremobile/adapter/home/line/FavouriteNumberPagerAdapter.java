package ma.inwi.selfcaremobile.adapter.home.line;

import androidx.fragment.app.FragmentManager;

import ma.inwi.selfcaremobile.adapter.home.bills.BillsPagerAdapter;

/**
 * Pages added one by one with their tab titles.
 */
public class FavouriteNumberPagerAdapter extends BillsPagerAdapter {

    public FavouriteNumberPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
