/*
 * Describes the nested SnackbarLayout class, looked up by binary name, reusing the frame layout
 * handling from FrameLayoutType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class SnackbarLayoutType extends FrameLayoutType {

    public final KClass viewClass = ClassLookup.byName("com.google.android.material.snackbar.Snackbar$SnackbarLayout");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
