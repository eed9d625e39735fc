package sdk.viewtypes;

import kotlin.reflect.KClass;

import lookup.ClassLookup;

public final class SearchViewType extends LinearLayoutCompatType {
    /**
     * Named by string; each new instance repeats this lookup when constructed.
     */
    public final KClass searchViewClass = ClassLookup.forName("androidx.appcompat.widget.SearchView");

    @Override
    public final KClass getTargetClass() {
        return searchViewClass;
    }
}
