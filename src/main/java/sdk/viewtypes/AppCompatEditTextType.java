/*
 * Reports the AndroidX AppCompatEditText class in place of the EditTextType one; it is non-final,
 * and TextInputEditTextType overrides it again.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public class AppCompatEditTextType extends EditTextType {

    public final KClass appCompatEditTextClass = ClassLookup.byName("androidx.appcompat.widget.AppCompatEditText");

    @Override
    public KClass getViewClass() {
        return appCompatEditTextClass;
    }
}
