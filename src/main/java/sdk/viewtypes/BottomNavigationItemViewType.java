package sdk.viewtypes;

import kotlin.reflect.KClass;

import lookup.ClassLookup;

public final class BottomNavigationItemViewType extends FrameLayoutType {
    /**
     * Resolved by name, so the Material library is not a compile-time dependency here.
     */
    public final KClass bottomNavigationItemViewClass = ClassLookup.forName("com.google.android.material.bottomnavigation.BottomNavigationItemView");

    @Override
    public final KClass getTargetClass() {
        return bottomNavigationItemViewClass;
    }
}
