/*
 * Describes the ShapeableImageView view, looked up by class name, reusing the image view handling
 * from AppCompatImageViewType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class ShapeableImageViewType extends AppCompatImageViewType {

    public final KClass viewClass = ClassLookup.byName("com.google.android.material.imageview.ShapeableImageView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
