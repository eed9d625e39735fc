package sdk.viewtypes;

import kotlin.reflect.KClass;

import tk.ClassLookup;

public final class DecorViewType extends FrameLayoutType {

    public final KClass decorViewClass = ClassLookup.forName("com.android.internal.policy.impl.PhoneWindow$DecorView");

    @Override
    public final KClass g() {
        return decorViewClass;
    }
}
