/*
 * Scales pager pages down as they move away from the center, for use as a ViewPager page
 * transformer.
 */
package ma.inwi.selfcaremobile.adapter.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    public int size;

    public ZoomOutPageTransformer() {
    }

    public ZoomOutPageTransformer(int size) {
        this.size = size;
    }

    @Override
    public void transformPage(View view, float position) {
        // Positions outside -1..1 are off screen and keep whatever scale they were last given.
        if (position >= -1 && position <= 1) {
            view.getHeight();

            // Shrink the page as it moves away from the center
            float mScaleFactor = Math.max(0.5f, 1 - Math.abs(position));

            // For example, position 0.3 gives a scale of 0.7; at ±1 the floor of 0.5 applies, so
            // pages never shrink below half size.
            view.setScaleX(mScaleFactor);
            view.setScaleY(mScaleFactor);
        }
    }
}
