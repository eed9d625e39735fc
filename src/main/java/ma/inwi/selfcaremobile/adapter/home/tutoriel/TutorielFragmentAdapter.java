package ma.inwi.selfcaremobile.adapter.home.tutoriel;

import androidx.fragment.app.FragmentManager;

import ma.inwi.selfcaremobile.adapter.home.bills.BillsPagerAdapter;

/**
 * Pages added one by one with their tab titles.
 */
public class TutorielFragmentAdapter extends BillsPagerAdapter {

    public TutorielFragmentAdapter(FragmentManager fm) {
        super(fm);
    }
}
