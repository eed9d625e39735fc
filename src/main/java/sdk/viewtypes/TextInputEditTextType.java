package sdk.viewtypes;

import kotlin.reflect.KClass;

import tk.ClassLookup;

public final class TextInputEditTextType extends AppCompatEditTextType {

    public final KClass textInputEditTextClass = ClassLookup.forName("com.google.android.material.textfield.TextInputEditText");

    @Override
    public final KClass g() {
        return textInputEditTextClass;
    }
}
