/*
 * Pages through roaming passes, with one RoamingFragment per pass and each page titled with its
 * pass ID. FragmentStatePagerAdapter calls getItem whenever a page needs a fragment. Each call
 * builds a new fragment from that pass and the adapter's roaming type.
 */
package ma.inwi.selfcaremobile.adapter.home.roaming;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.fragment.home.RoamingFragment;
import ma.inwi.selfcaremobile.model.roaming.PassRoamingItem;
import ma.inwi.selfcaremobile.model.roaming.RoamingType;

public class RoamingFragmentAdapter extends FragmentStatePagerAdapter {

    public List<PassRoamingItem> passes;
    /**
     * Stays OTHER when the two-argument constructor is used.
     */
    public RoamingType roamingType = RoamingType.OTHER;

    public RoamingFragmentAdapter(FragmentManager fm, List<PassRoamingItem> passes) {
        super(fm);
        this.passes=passes;
        // A null list becomes empty, so getCount returns 0 and no page is created.
        if(this.passes==null) this.passes = new ArrayList<>();
    }


    public RoamingFragmentAdapter(FragmentManager fm, List<PassRoamingItem> passes, RoamingType roamingType) {
        super(fm);
        this.passes=passes;
        if(this.passes==null) this.passes = new ArrayList<>();
        this.roamingType = roamingType;
    }

    @Override
    public int getCount() {
        return passes.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Every page shares the single roamingType held by the adapter.
        return RoamingFragment.newInstance(passes.get(position), roamingType);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title is the pass ID of the pass shown on that page.
        return passes.get(position).getPassId();
    }

}
