/*
 * Describes the platform SeekBar, taking its Kotlin class directly from the Java class, and reuses
 * the handling from SeekBarDescriptor.
 */
package sdk.viewtypes;

import android.widget.SeekBar;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class SeekBarType extends SeekBarDescriptor {

    public final KClass viewClass = Reflection.getOrCreateKotlinClass(SeekBar.class);

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
