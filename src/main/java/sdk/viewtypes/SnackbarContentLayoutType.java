/*
 * Narrows LinearLayoutType to the Material SnackbarContentLayout class, fetched by its fully
 * qualified name.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class SnackbarContentLayoutType extends LinearLayoutType {

    public final KClass snackbarContentLayoutClass = ClassLookup.byName("com.google.android.material.snackbar.SnackbarContentLayout");

    @Override
    public final KClass getViewClass() {
        return snackbarContentLayoutClass;
    }
}
