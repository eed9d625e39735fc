// Stand-in for Smartlook's ViewDescriptor (com.smartlook.sdk.wireframe.descriptor), which no registry serves: how one view class is described in a wireframe; e, g, h, j, k are the names its callers use.
package com.smartlook.sdk.wireframe.descriptor;

import android.graphics.Point;
import android.view.View;

import com.smartlook.sdk.wireframe.model.Wireframe;

import java.util.List;

import kotlin.reflect.KClass;

public class ViewDescriptor {

    public enum ExtractionMode {
        TRAVERSE, CANVAS
    }

    /** The view class described; g() returns it unless a subclass overrides g(). */
    public KClass getViewClass() {
        return null;
    }

    /** The view class described. */
    public KClass g() {
        return getViewClass();
    }

    /** Whether the view is described from its children or from its drawing. */
    public ExtractionMode e(View view) {
        return ExtractionMode.CANVAS;
    }

    /** The scroll position of the view's content, if it scrolls. */
    public Point h(View view) {
        return null;
    }

    /** The kind of view, if it is a special one. */
    public Wireframe.Frame.Scene.Window.View.Type k(View view) {
        return null;
    }

    /** Adds the drawn parts of the view to result. */
    public void j(View view, List<Object> result) {
    }
}
