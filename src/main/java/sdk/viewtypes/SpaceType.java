/*
 * Describes the platform Space view, taking its Kotlin class directly from the Java class, and
 * extends the plain ViewDescriptor rather than BaseViewDescriptor.
 */
package sdk.viewtypes;

import android.widget.Space;

import com.smartlook.sdk.wireframe.descriptor.ViewDescriptor;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SpaceType extends ViewDescriptor {

    public final KClass viewClass = Reflection.getOrCreateKotlinClass(Space.class);

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
