package sdk.viewtypes;

import kotlin.reflect.KClass;

import tk.ClassLookup;

public final class ChipGroupType extends FlowLayoutType {

    public final KClass chipGroupClass = ClassLookup.forName("com.google.android.material.chip.ChipGroup");

    @Override
    public final KClass g() {
        return chipGroupClass;
    }
}
