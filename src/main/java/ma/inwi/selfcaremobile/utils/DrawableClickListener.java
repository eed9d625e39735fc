/*
 * Callback that reports which of four drawable positions was clicked.
 */
package ma.inwi.selfcaremobile.utils;

public interface DrawableClickListener {

    enum DrawablePosition { TOP, BOTTOM, LEFT, RIGHT };

    void onClick(DrawablePosition target);
}
