/*
 * Describes the platform FrameLayout, taking its Kotlin class directly from the Java class; many
 * container descriptors here extend it and override getViewClass.
 */
package sdk.viewtypes;

import android.widget.FrameLayout;

import base.BaseViewDescriptor;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class FrameLayoutType extends BaseViewDescriptor {

    public final KClass viewClass = Reflection.getOrCreateKotlinClass(FrameLayout.class);

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
