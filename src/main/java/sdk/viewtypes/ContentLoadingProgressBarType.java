/*
 * Describes the ContentLoadingProgressBar view, looked up by class name, reusing the progress bar
 * handling from ProgressBarDescriptor.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class ContentLoadingProgressBarType extends ProgressBarDescriptor {

    public final KClass viewClass = ClassLookup.byName("androidx.core.widget.ContentLoadingProgressBar");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
