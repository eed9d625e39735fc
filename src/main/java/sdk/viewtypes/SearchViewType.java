/*
 * Narrows its parent descriptor to the AndroidX search view, whose class is resolved by name on
 * each construction.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class SearchViewType extends LinearLayoutCompatType {
    public final KClass searchViewClass = ClassLookup.byName("androidx.appcompat.widget.SearchView");

    @Override
    public final KClass getViewClass() {
        return searchViewClass;
    }
}
