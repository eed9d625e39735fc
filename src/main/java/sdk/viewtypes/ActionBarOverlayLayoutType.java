package sdk.viewtypes;

import al.BaseViewDescriptor;

import kotlin.reflect.KClass;

import tk.ClassLookup;

public final class ActionBarOverlayLayoutType extends BaseViewDescriptor {

    public final KClass actionBarOverlayLayoutClass = ClassLookup.forName("androidx.appcompat.widget.ActionBarOverlayLayout");

    @Override
    public final KClass g() {
        return actionBarOverlayLayoutClass;
    }
}
