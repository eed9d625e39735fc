/*
 * Describes the platform EditText, taking its Kotlin class directly from the Java class, and
 * reuses the text handling from TextViewDescriptor; AutoCompleteTextViewType builds on it.
 */
package sdk.viewtypes;

import android.widget.EditText;

import com.smartlook.sdk.wireframe.TextViewDescriptor;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class EditTextType extends TextViewDescriptor {

    public final KClass viewClass = Reflection.getOrCreateKotlinClass(EditText.class);

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
