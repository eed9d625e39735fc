package sdk.viewtypes;

import kotlin.reflect.KClass;

import lookup.ClassLookup;

public final class AlertDialogLayoutType2 extends LinearLayoutType {
    /**
     * Internal framework class, so it can only be named by string.
     */
    public final KClass alertDialogLayoutClass = ClassLookup.forName("com.android.internal.widget.AlertDialogLayout");

    @Override
    public final KClass getTargetClass() {
        return alertDialogLayoutClass;
    }
}
