/*
 * Describes the platform Spinner, taking its Kotlin class directly from the Java class, using
 * BaseViewDescriptor handling; AppCompatSpinnerType extends it.
 */
package sdk.viewtypes;

import android.widget.Spinner;

import base.BaseViewDescriptor;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class SpinnerType extends BaseViewDescriptor {

    public final KClass viewClass = Reflection.getOrCreateKotlinClass(Spinner.class);

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
