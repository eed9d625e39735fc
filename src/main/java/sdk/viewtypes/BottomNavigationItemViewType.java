/*
 * Reuses the parent descriptor but reports the Material bottom navigation item view class,
 * resolved by name for each instance.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class BottomNavigationItemViewType extends FrameLayoutType {
    public final KClass bottomNavigationItemViewClass = ClassLookup.byName("com.google.android.material.bottomnavigation.BottomNavigationItemView");

    @Override
    public final KClass getViewClass() {
        return bottomNavigationItemViewClass;
    }
}
