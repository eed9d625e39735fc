/*
 * Describes the platform TableLayout, taking its Kotlin class directly from the Java class, and
 * reuses the linear layout handling from LinearLayoutType.
 */
package sdk.viewtypes;

import android.widget.TableLayout;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TableLayoutType extends LinearLayoutType {

    public final KClass viewClass = Reflection.getOrCreateKotlinClass(TableLayout.class);

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
