/*
 * Describes the platform GridView, taking its Kotlin class directly from the Java class, and uses
 * the generic handling inherited from BaseViewDescriptor.
 */
package sdk.viewtypes;

import android.widget.GridView;

import base.BaseViewDescriptor;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class GridViewType extends BaseViewDescriptor {

    public final KClass viewClass = Reflection.getOrCreateKotlinClass(GridView.class);

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
