/*
 * Gives access to a ViewPager2, a TabLayout and a custom info layout from one layout. The static
 * inflate methods inflate that layout with no parent and cast the binding, and the constructor
 * stores the three views in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaInfoLayout;

public abstract class RenveLinAdvantagesBinding extends ViewDataBinding {

    public final ViewPager2 viewPager;
    public final EltaRaInfoLayout infoLayout;
    public final TabLayout tabLayout;

    /**
     * The arguments vp, info and tl are stored, in that order, as viewPager, infoLayout and
     * tabLayout.
     */
    public RenveLinAdvantagesBinding(Object component, View root, int i, ViewPager2 vp, EltaRaInfoLayout info, TabLayout tl) {
        super(component, root, i);
        this.viewPager = vp;
        this.infoLayout = info;
        this.tabLayout = tl;
    }

    public static RenveLinAdvantagesBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates with no parent and unattached, so the caller must place the returned root view
     * itself. The cast throws ClassCastException if the layout's binding is of another type.
     */
    public static RenveLinAdvantagesBinding inflate(LayoutInflater inflater, Object component) {
        return (RenveLinAdvantagesBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.fragment_club_inwi_advantages,
                null,
                false,
                component
        );
    }
}
