/*
 * Describes the internal BaselineLayout view, looked up by class name, using the generic handling
 * inherited from BaseViewDescriptor.
 */
package sdk.viewtypes;

import util.ClassLookup;

import base.BaseViewDescriptor;

import kotlin.reflect.KClass;

public final class BaselineLayoutType extends BaseViewDescriptor {

    public final KClass viewClass = ClassLookup.byName("com.google.android.material.internal.BaselineLayout");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
