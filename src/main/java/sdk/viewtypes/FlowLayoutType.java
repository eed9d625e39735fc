/*
 * Reports the Material internal FlowLayout class, fetched by name; non-final because ChipGroupType
 * extends it.
 */
package sdk.viewtypes;

import base.BaseViewDescriptor;

import kotlin.reflect.KClass;

import util.ClassLookup;

public class FlowLayoutType extends BaseViewDescriptor {

    public final KClass flowLayoutClass = ClassLookup.byName("com.google.android.material.internal.FlowLayout");

    @Override
    public KClass getViewClass() {
        return flowLayoutClass;
    }
}
