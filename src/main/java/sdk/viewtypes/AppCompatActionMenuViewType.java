/*
 * Narrows the parent descriptor to the AndroidX action menu view by overriding only the reported
 * view class, which is looked up by name.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class AppCompatActionMenuViewType extends LinearLayoutCompatType {
    public final KClass actionMenuViewClass = ClassLookup.byName("androidx.appcompat.widget.ActionMenuView");

    @Override
    public final KClass getViewClass() {
        return actionMenuViewClass;
    }
}
