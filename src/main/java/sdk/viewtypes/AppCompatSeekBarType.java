package sdk.viewtypes;

import kotlin.reflect.KClass;

import tk.ClassLookup;

public final class AppCompatSeekBarType extends SeekBarType {

    public final KClass appCompatSeekBarClass = ClassLookup.forName("androidx.appcompat.widget.AppCompatSeekBar");

    @Override
    public final KClass g() {
        return appCompatSeekBarClass;
    }
}
