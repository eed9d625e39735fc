/*
 * Flattens a wireframe view tree, depth first, into one shared output list. appendViewTree
 * multiplies alpha down the tree and skips views that are fully transparent or lie outside the
 * clip rectangle. For each remaining view it emits, in order, its shapes, a bounds entry pairing
 * its full and clipped rectangles, its children clipped to those clipped bounds, and then its
 * foreground shapes. appendViewsWithAlpha turns each shape into an entry whose color carries the
 * combined alpha in its top byte. The list order follows this traversal.
 */
package sdk.viewtypes;

import android.graphics.Rect;

import com.smartlook.sdk.wireframe.model.Wireframe;

import util.GeometryMapper;

import java.util.Iterator;
import java.util.List;

public abstract class ViewTreeFlattener {

    public static final void appendViewsWithAlpha(float alpha, List shapes, List outViews) {
        int i = 0;
        for (int length = shapes.size(); i < length; i++) {
            Wireframe.Frame.Scene.Window.View.Shape shape = (Wireframe.Frame.Scene.Window.View.Shape) shapes.get(i);
            Integer shapeZIndex = shape.getZIndex();
            // A null shape alpha counts as 1, keeping that shape's color fully opaque.
            float shapeAlpha = 1.0f;
            // A missing z-index becomes 0.
            float zIndex = shapeZIndex == null ? 0.0f : shapeZIndex.intValue();

            int color = shape.getColor();
            Float shapeAlphaValue = shape.getAlpha();
            if (shapeAlphaValue != null) {
                shapeAlpha = shapeAlphaValue.floatValue();
            }

            // Replaces the color's alpha byte with the combined alpha
            int alphaColor = (int) (shapeAlpha * alpha * 255) << 24 | color & 0xffffff;

            // Example: shape alpha 0.5 and alpha 0.8 give (int)(0.4*255)=102, so the color's top
            // byte becomes 0x66 and its RGB bits are kept.
            outViews.add(
                    new ViewEntry.AlphaEntry(
                            GeometryMapper.toModel(shape.getRect()),
                            zIndex,
                            alphaColor
                    )
            );
        }
    }

    public static final void appendViewTree(List views, Rect bound, float parentAlpha, List outViews) {
        for (Iterator it = views.iterator(); it.hasNext(); ) {
            Wireframe.Frame.Scene.Window.View view = (Wireframe.Frame.Scene.Window.View) it.next();
            Float viewAlpha = view.getAlpha();
            // Alpha compounds down the tree: a null view alpha under parent 0.5 gives 0.5, and a
            // view alpha of 0.5 under 0.5 gives 0.25.
            float alpha = (viewAlpha == null ? 1.0f : viewAlpha.floatValue()) * parentAlpha;
            // A zero result drops the view and its whole subtree, because every descendant would
            // inherit zero alpha.
            if (alpha == 0.0f) {
                continue;
            } else {
                // Copied because intersect rewrites the rectangle in place, which keeps the view's
                // own rect intact for the bounds entry.
                Rect bounds = new Rect(view.getRect());
                // Returns true on any overlap and shrinks bounds; with no overlap, the view and
                // its subtree are skipped.
                boolean cropped = bounds.intersect(bound);
                if (!cropped) {
                    continue;
                }
                List shapes = view.getShapes();
                if (shapes != null) {
                    appendViewsWithAlpha(alpha, shapes, outViews);
                }
                if (cropped) {
                    outViews.add(new ViewEntry.BoundsEntry(GeometryMapper.toModel(view.getRect()), GeometryMapper.toModel(bounds)));
                }
                List children = view.getSubviews();
                if (children != null) {
                    // Children are clipped against this view's clipped bounds and inherit its
                    // compounded alpha.
                    appendViewTree(children, bounds, alpha, outViews);
                }
                // Foreground shapes are added only after every descendant's entries.
                List foregroundShapes = view.getForegroundShapes();
                if (foregroundShapes != null) {
                    appendViewsWithAlpha(alpha, foregroundShapes, outViews);
                }
            }
        }
    }

}
