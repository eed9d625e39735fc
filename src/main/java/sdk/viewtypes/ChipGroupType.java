/*
 * Narrows FlowLayoutType to the Material ChipGroup class, fetched by name, which replaces
 * FlowLayout as the view class.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class ChipGroupType extends FlowLayoutType {

    public final KClass chipGroupClass = ClassLookup.byName("com.google.android.material.chip.ChipGroup");

    @Override
    public final KClass getViewClass() {
        return chipGroupClass;
    }
}
