/*
 * Describes the ComposeView host view, looked up by class name, using only the generic handling
 * inherited from BaseViewDescriptor.
 */
package sdk.viewtypes;

import util.ClassLookup;

import base.BaseViewDescriptor;

import kotlin.reflect.KClass;

public final class ComposeViewType extends BaseViewDescriptor {

    public final KClass viewClass = ClassLookup.byName("androidx.compose.ui.platform.ComposeView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
