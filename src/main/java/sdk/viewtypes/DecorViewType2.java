package sdk.viewtypes;

import kotlin.reflect.KClass;

import lookup.ClassLookup;
import views.ViewGroupTypeBase;

public final class DecorViewType2 extends ViewGroupTypeBase {
    /**
     * Internal framework class, reachable only by its string name.
     */
    public final KClass decorViewClass = ClassLookup.forName("com.android.internal.policy.DecorView");

    @Override
    public final KClass getTargetClass() {
        return decorViewClass;
    }
}
