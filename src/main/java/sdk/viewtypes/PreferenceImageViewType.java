/*
 * Describes the PreferenceImageView view, looked up by class name, reusing the image view handling
 * from AppCompatImageViewType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class PreferenceImageViewType extends AppCompatImageViewType {

    public final KClass viewClass = ClassLookup.byName("androidx.preference.internal.PreferenceImageView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
