/*
 * Describes the CheckableImageButton view, looked up by class name; getViewClass overrides the
 * AppCompat image button class it inherits.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class CheckableImageButtonType extends AppCompatImageButtonType {

    public final KClass viewClass = ClassLookup.byName("com.google.android.material.internal.CheckableImageButton");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
