/*
 * Describes the nested TabLayout TabView class, looked up by binary name, reusing LinearLayoutType
 * handling.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class TabViewType extends LinearLayoutType {

    public final KClass viewClass = ClassLookup.byName("com.google.android.material.tabs.TabLayout$TabView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
