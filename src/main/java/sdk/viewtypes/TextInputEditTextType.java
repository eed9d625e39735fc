/*
 * Reports the Material TextInputEditText class; building one also runs AppCompatEditTextType's
 * field initializer, so both classes get fetched.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class TextInputEditTextType extends AppCompatEditTextType {

    public final KClass textInputEditTextClass = ClassLookup.byName("com.google.android.material.textfield.TextInputEditText");

    @Override
    public final KClass getViewClass() {
        return textInputEditTextClass;
    }
}
