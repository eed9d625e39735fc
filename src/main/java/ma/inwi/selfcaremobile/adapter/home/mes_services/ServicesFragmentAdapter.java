package ma.inwi.selfcaremobile.adapter.home.mes_services;

import androidx.fragment.app.FragmentManager;

import ma.inwi.selfcaremobile.adapter.home.bills.BillsPagerAdapter;

/**
 * Pages added one by one with their tab titles; init() empties it before new pages are added.
 */
public class ServicesFragmentAdapter extends BillsPagerAdapter {

    public ServicesFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void init() {
        fragments.clear();
        titles.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
