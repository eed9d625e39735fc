/*
 * Points its parent descriptor at the platform's internal alert dialog layout class, looked up by
 * its fully qualified name.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class InternalAlertDialogLayoutType extends LinearLayoutType {
    public final KClass alertDialogLayoutClass = ClassLookup.byName("com.android.internal.widget.AlertDialogLayout");

    @Override
    public final KClass getViewClass() {
        return alertDialogLayoutClass;
    }
}
