/*
 * Describes the ViewPager2 view, looked up by class name, using only the generic handling
 * inherited from BaseViewDescriptor.
 */
package sdk.viewtypes;

import util.ClassLookup;

import base.BaseViewDescriptor;

import kotlin.reflect.KClass;

public final class ViewPager2Type extends BaseViewDescriptor {

    public final KClass viewClass = ClassLookup.byName("androidx.viewpager2.widget.ViewPager2");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
