/*
 * Describes the NavigationMenuItemView view on top of LinearLayoutCompatType. The constructor runs
 * two name lookups in order and keeps only the second, which getViewClass returns; the field is
 * final, so it is set once there.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class NavigationMenuItemViewType extends LinearLayoutCompatType {

    public final KClass viewClass;

    public NavigationMenuItemViewType() {
        super();

        // Looked up, but the result is not used
        ClassLookup.byName("com.google.android.material.internal.ForegroundLinearLayout");

        this.viewClass = ClassLookup.byName("com.google.android.material.internal.NavigationMenuItemView");
    }

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
