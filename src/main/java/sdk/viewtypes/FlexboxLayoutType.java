/*
 * Describes the FlexboxLayout view, looked up by class name, using only the generic handling
 * inherited from BaseViewDescriptor.
 */
package sdk.viewtypes;

import util.ClassLookup;

import base.BaseViewDescriptor;

import kotlin.reflect.KClass;

public final class FlexboxLayoutType extends BaseViewDescriptor {

    public final KClass viewClass = ClassLookup.byName("com.google.android.flexbox.FlexboxLayout");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
