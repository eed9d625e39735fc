/*
 * Reports the platform RelativeLayout class, taken from its compiled class literal rather than a
 * name lookup. The class and getViewClass can both be overridden.
 */
package sdk.viewtypes;

import android.widget.RelativeLayout;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import base.BaseViewDescriptor;

public class RelativeLayoutType extends BaseViewDescriptor {
    public final KClass relativeLayoutClass = Reflection.getOrCreateKotlinClass(RelativeLayout.class);

    @Override
    public KClass getViewClass() {
        return relativeLayoutClass;
    }
}
