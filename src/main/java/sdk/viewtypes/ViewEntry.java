package sdk.viewtypes;

import android.graphics.Rect;

/**
 * One entry of a flattened view tree: a shape with its combined color, or a view cropped to its bounds.
 */
public abstract class ViewEntry {

    public static final class AlphaEntry extends ViewEntry {
        public final Rect rect;
        public final float zIndex;
        public final int color;

        public AlphaEntry(Rect rect, float zIndex, int color) {
            this.rect = rect;
            this.zIndex = zIndex;
            this.color = color;
        }
    }

    public static final class BoundsEntry extends ViewEntry {
        public final Rect rect;
        public final Rect bounds;

        public BoundsEntry(Rect rect, Rect bounds) {
            this.rect = rect;
            this.bounds = bounds;
        }
    }
}
