/*
 * Supplies a ViewPager2 with fragments kept in a list, one page per fragment in the order
 * addFragment appended them; the page count and page lookups both read from that list.
 */
package ma.inwi.selfcaremobile.adapter.home.identification;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class FormTutorielFragmentAdapter extends FragmentStateAdapter {

    public final List<Fragment> mFragmentList = new ArrayList<>();

    public FormTutorielFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }


    public void addFragment(Fragment fragment) {
        mFragmentList.add(fragment);

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new one; a position past the added
        // fragments throws.
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
