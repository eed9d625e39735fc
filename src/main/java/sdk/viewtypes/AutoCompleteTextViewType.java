/*
 * Describes the platform AutoCompleteTextView, taking its Kotlin class directly from the Java
 * class, and reuses the edit text handling from EditTextType.
 */
package sdk.viewtypes;

import android.widget.AutoCompleteTextView;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class AutoCompleteTextViewType extends EditTextType {

    public final KClass viewClass = Reflection.getOrCreateKotlinClass(AutoCompleteTextView.class);

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
