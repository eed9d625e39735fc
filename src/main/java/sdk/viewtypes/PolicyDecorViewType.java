/*
 * Descriptor for the platform's internal decor view class, looked up by its fully qualified name
 * and returned unchanged by getViewClass.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;
import base.BaseViewDescriptor;

public final class PolicyDecorViewType extends BaseViewDescriptor {
    public final KClass decorViewClass = ClassLookup.byName("com.android.internal.policy.DecorView");

    @Override
    public final KClass getViewClass() {
        return decorViewClass;
    }
}
