/*
 * Describes the platform LinearLayout, taking its Kotlin class directly from the Java class;
 * several row and bar descriptors here extend it.
 */
package sdk.viewtypes;

import android.widget.LinearLayout;

import base.BaseViewDescriptor;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class LinearLayoutType extends BaseViewDescriptor {

    public final KClass viewClass = Reflection.getOrCreateKotlinClass(LinearLayout.class);

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
