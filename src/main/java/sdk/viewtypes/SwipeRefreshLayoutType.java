/*
 * Descriptor reporting the AndroidX swipe-refresh layout class. The class is resolved by its fully
 * qualified name when the instance field initializes and is returned by getViewClass.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;
import base.BaseViewDescriptor;

public final class SwipeRefreshLayoutType extends BaseViewDescriptor {
    public final KClass swipeRefreshLayoutClass = ClassLookup.byName("androidx.swiperefreshlayout.widget.SwipeRefreshLayout");

    @Override
    public final KClass getViewClass() {
        return swipeRefreshLayoutClass;
    }
}
