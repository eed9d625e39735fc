/*
 * Describes the AppCompat Toolbar view, looked up by class name, using only the generic handling
 * inherited from BaseViewDescriptor.
 */
package sdk.viewtypes;

import util.ClassLookup;

import base.BaseViewDescriptor;

import kotlin.reflect.KClass;

public final class ToolbarType extends BaseViewDescriptor {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.widget.Toolbar");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
