package sdk.viewtypes;

import kotlin.reflect.KClass;

import lookup.ClassLookup;

public final class AppCompatRatingBarType extends RatingBarTypeBase {
    /**
     * Resolved by name; the inherited rating-bar behavior applies to this class.
     */
    public final KClass appCompatRatingBarClass = ClassLookup.forName("androidx.appcompat.widget.AppCompatRatingBar");

    @Override
    public final KClass getTargetClass() {
        return appCompatRatingBarClass;
    }
}
