package sdk.viewtypes;

import kotlin.reflect.KClass;

import tk.ClassLookup;

public class AppCompatTextViewType extends com.smartlook.sdk.wireframe.x4_2 {

    public final KClass appCompatTextViewClass = ClassLookup.forName("androidx.appcompat.widget.AppCompatTextView");

    @Override
    public KClass g() {
        return appCompatTextViewClass;
    }
}
