/*
 * Describes the NavigationView view, looked up by class name, reusing the scrim inset frame
 * handling from ScrimInsetsFrameLayoutType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class NavigationViewType extends ScrimInsetsFrameLayoutType {

    public final KClass viewClass = ClassLookup.byName("com.google.android.material.navigation.NavigationView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
