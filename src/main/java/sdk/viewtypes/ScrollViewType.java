/*
 * Describes the platform ScrollView, taking its Kotlin class directly from the Java class, and
 * reuses the frame layout handling from FrameLayoutType.
 */
package sdk.viewtypes;

import android.widget.ScrollView;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ScrollViewType extends FrameLayoutType {

    public final KClass viewClass = Reflection.getOrCreateKotlinClass(ScrollView.class);

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
