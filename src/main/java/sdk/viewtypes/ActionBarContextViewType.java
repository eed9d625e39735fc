/*
 * Descriptor that reports the AndroidX action bar context view class.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;
import base.BaseViewDescriptor;

public final class ActionBarContextViewType extends BaseViewDescriptor {
    /**
     * Resolved by name once per instance, when this field initializer runs.
     */
    public final KClass actionBarContextViewClass = ClassLookup.byName("androidx.appcompat.widget.ActionBarContextView");

    @Override
    public final KClass getViewClass() {
        return actionBarContextViewClass;
    }
}
