/*
 * Reports the Material internal NavigationMenuView class, fetched by name, overriding its
 * superclass's view class.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class NavigationMenuViewType extends com.smartlook.sdk.wireframe.s3_2 {

    public final KClass navigationMenuViewClass = ClassLookup.byName("com.google.android.material.internal.NavigationMenuView");

    @Override
    public final KClass getViewClass() {
        return navigationMenuViewClass;
    }
}
