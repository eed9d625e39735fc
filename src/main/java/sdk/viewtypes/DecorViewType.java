/*
 * Reports PhoneWindow's nested DecorView, named with the binary '$' separator, instead of the
 * FrameLayoutType view class.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class DecorViewType extends FrameLayoutType {

    public final KClass decorViewClass = ClassLookup.byName("com.android.internal.policy.impl.PhoneWindow$DecorView");

    @Override
    public final KClass getViewClass() {
        return decorViewClass;
    }
}
