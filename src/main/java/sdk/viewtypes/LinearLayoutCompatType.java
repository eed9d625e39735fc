package sdk.viewtypes;

import al.BaseViewDescriptor;

import kotlin.reflect.KClass;

import tk.ClassLookup;

public class LinearLayoutCompatType extends BaseViewDescriptor {

    public final KClass linearLayoutCompatClass = ClassLookup.forName("androidx.appcompat.widget.LinearLayoutCompat");

    @Override
    public KClass g() {
        return linearLayoutCompatClass;
    }
}
