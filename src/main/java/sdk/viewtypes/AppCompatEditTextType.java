package sdk.viewtypes;

import kotlin.reflect.KClass;

import tk.ClassLookup;

public class AppCompatEditTextType extends EditTextType {

    public final KClass appCompatEditTextClass = ClassLookup.forName("androidx.appcompat.widget.AppCompatEditText");

    @Override
    public KClass g() {
        return appCompatEditTextClass;
    }
}
