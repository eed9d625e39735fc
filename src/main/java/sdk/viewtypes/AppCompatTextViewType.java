/*
 * Reports the AndroidX AppCompatTextView class, fetched by name, overriding its superclass's view
 * class; left open to further subclasses.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public class AppCompatTextViewType extends com.smartlook.sdk.wireframe.x4_2 {

    public final KClass appCompatTextViewClass = ClassLookup.byName("androidx.appcompat.widget.AppCompatTextView");

    @Override
    public KClass getViewClass() {
        return appCompatTextViewClass;
    }
}
