/*
 * Describes the DayPickerViewPager view, looked up by class name, reusing the pager handling from
 * ViewPagerDescriptor.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class DayPickerViewPagerType extends ViewPagerDescriptor {

    public final KClass viewClass = ClassLookup.byName("android.widget.DayPickerViewPager");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
