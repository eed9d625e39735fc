/*
 * Describes the platform TableRow, taking its Kotlin class directly from the Java class, reusing
 * LinearLayoutType handling.
 */
package sdk.viewtypes;

import android.widget.TableRow;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TableRowType extends LinearLayoutType {

    public final KClass viewClass = Reflection.getOrCreateKotlinClass(TableRow.class);

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
