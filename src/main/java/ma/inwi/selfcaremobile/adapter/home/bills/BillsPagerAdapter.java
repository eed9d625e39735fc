/*
 * Keeps a list of fragment pages and their tab titles for a pager. Callers add pages with
 * addFragment, and the pager reads pages, count and titles back by position.
 */
package ma.inwi.selfcaremobile.adapter.home.bills;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages added one by one with their tab titles.
 */
public class BillsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Index i in fragments and in titles belongs to the same page; addFragment keeps both lists
     * the same length.
     */
    protected final List<Fragment> fragments = new ArrayList<>();
    protected final List<String> titles = new ArrayList<>();

    public BillsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
