/*
 * Describes the platform CheckBox, taking its Kotlin class directly from the Java class, and
 * reuses the handling from CompoundDescriptorBase.
 */
package sdk.viewtypes;

import android.widget.CheckBox;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class CheckBoxType extends CompoundDescriptorBase {

    public final KClass viewClass = Reflection.getOrCreateKotlinClass(CheckBox.class);

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
