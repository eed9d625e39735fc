/*
 * Narrows LinearLayoutType to the platform RadioGroup, converted to a KClass from its class
 * literal.
 */
package sdk.viewtypes;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class RadioGroupType extends LinearLayoutType {

    public final KClass radioGroupClass = Reflection.getOrCreateKotlinClass(RadioGroup.class);

    @Override
    public final KClass getViewClass() {
        return radioGroupClass;
    }
}
