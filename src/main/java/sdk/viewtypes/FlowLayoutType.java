package sdk.viewtypes;

import al.BaseViewDescriptor;

import kotlin.reflect.KClass;

import tk.ClassLookup;

public class FlowLayoutType extends BaseViewDescriptor {

    public final KClass flowLayoutClass = ClassLookup.forName("com.google.android.material.internal.FlowLayout");

    @Override
    public KClass g() {
        return flowLayoutClass;
    }
}
