/*
 * Describes the AlertDialogLayout view, looked up by class name, reusing the handling inherited
 * from LinearLayoutCompatType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class AlertDialogLayoutType extends LinearLayoutCompatType {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.widget.AlertDialogLayout");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
