/*
 * Reports the Material radio button class, resolved by name, while the parent descriptor supplies
 * all other behavior.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class MaterialRadioButtonType extends AppCompatRadioButtonType {
    public final KClass materialRadioButtonClass = ClassLookup.byName("com.google.android.material.radiobutton.MaterialRadioButton");

    @Override
    public final KClass getViewClass() {
        return materialRadioButtonClass;
    }
}
