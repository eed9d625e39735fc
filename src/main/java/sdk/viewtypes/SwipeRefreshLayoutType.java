package sdk.viewtypes;

import kotlin.reflect.KClass;

import lookup.ClassLookup;
import views.ViewGroupTypeBase;

public final class SwipeRefreshLayoutType extends ViewGroupTypeBase {
    /**
     * By-name lookup keeps swiperefreshlayout out of this class's compile-time references.
     */
    public final KClass swipeRefreshLayoutClass = ClassLookup.forName("androidx.swiperefreshlayout.widget.SwipeRefreshLayout");

    @Override
    public final KClass getTargetClass() {
        return swipeRefreshLayoutClass;
    }
}
