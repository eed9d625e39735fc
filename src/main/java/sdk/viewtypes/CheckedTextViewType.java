/*
 * Describes the platform CheckedTextView, taking its Kotlin class directly from the Java class,
 * and reuses the text handling from TextViewDescriptor; AppCompatCheckedTextViewType builds on it.
 */
package sdk.viewtypes;

import android.widget.CheckedTextView;

import com.smartlook.sdk.wireframe.TextViewDescriptor;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class CheckedTextViewType extends TextViewDescriptor {

    public final KClass viewClass = Reflection.getOrCreateKotlinClass(CheckedTextView.class);

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
