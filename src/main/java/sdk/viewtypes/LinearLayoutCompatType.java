/*
 * Binds a base descriptor to the AndroidX LinearLayoutCompat class, fetched by its fully qualified
 * name when constructed.
 */
package sdk.viewtypes;

import base.BaseViewDescriptor;

import kotlin.reflect.KClass;

import util.ClassLookup;

public class LinearLayoutCompatType extends BaseViewDescriptor {

    public final KClass linearLayoutCompatClass = ClassLookup.byName("androidx.appcompat.widget.LinearLayoutCompat");

    @Override
    public KClass getViewClass() {
        return linearLayoutCompatClass;
    }
}
