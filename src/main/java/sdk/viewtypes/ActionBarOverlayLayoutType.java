/*
 * Binds this descriptor to the AndroidX ActionBarOverlayLayout class, obtained by fully qualified
 * name through ClassLookup.byName when the instance is built.
 */
package sdk.viewtypes;

import base.BaseViewDescriptor;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class ActionBarOverlayLayoutType extends BaseViewDescriptor {

    public final KClass actionBarOverlayLayoutClass = ClassLookup.byName("androidx.appcompat.widget.ActionBarOverlayLayout");

    @Override
    public final KClass getViewClass() {
        return actionBarOverlayLayoutClass;
    }
}
