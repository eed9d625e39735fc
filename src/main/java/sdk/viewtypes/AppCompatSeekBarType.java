/*
 * Reports the AndroidX AppCompatSeekBar class, fetched by name, in place of the view class
 * SeekBarType returns.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class AppCompatSeekBarType extends SeekBarType {

    public final KClass appCompatSeekBarClass = ClassLookup.byName("androidx.appcompat.widget.AppCompatSeekBar");

    @Override
    public final KClass getViewClass() {
        return appCompatSeekBarClass;
    }
}
