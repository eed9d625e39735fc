package sdk.viewtypes;

import kotlin.reflect.KClass;

import lookup.ClassLookup;

public final class MaterialRadioButtonType extends AppCompatRadioButtonType {
    /**
     * By-name lookup; this narrows the target from the appcompat radio button type.
     */
    public final KClass materialRadioButtonClass = ClassLookup.forName("com.google.android.material.radiobutton.MaterialRadioButton");

    @Override
    public final KClass getTargetClass() {
        return materialRadioButtonClass;
    }
}
