package sdk.viewtypes;

import kotlin.reflect.KClass;

import lookup.ClassLookup;
import views.ViewGroupTypeBase;

public final class ActionBarContextViewType extends ViewGroupTypeBase {
    /**
     * Looked up by name per instance, so nothing here references appcompat at compile time.
     */
    public final KClass actionBarContextViewClass = ClassLookup.forName("androidx.appcompat.widget.ActionBarContextView");

    @Override
    public final KClass getTargetClass() {
        return actionBarContextViewClass;
    }
}
