/*
 * Overrides only the reported view class, pointing the parent descriptor at the AndroidX compat
 * rating bar.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class AppCompatRatingBarType extends RatingBarTypeBase {
    public final KClass appCompatRatingBarClass = ClassLookup.byName("androidx.appcompat.widget.AppCompatRatingBar");

    @Override
    public final KClass getViewClass() {
        return appCompatRatingBarClass;
    }
}
