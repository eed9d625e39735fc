/*
 * Describes the platform DatePicker, taking its Kotlin class directly from the Java class, and
 * reuses the frame layout handling from FrameLayoutType.
 */
package sdk.viewtypes;

import android.widget.DatePicker;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DatePickerType extends FrameLayoutType {

    public final KClass viewClass = Reflection.getOrCreateKotlinClass(DatePicker.class);

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
