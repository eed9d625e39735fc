/*
 * Appends the paint description produced by PaintUtils, followed by exactly one separator
 * character, to the given builder.
 */
package sdk.viewtypes;

import android.graphics.Paint;

public abstract class TextMetricsWriter {

    public static void appendFontMetrics(Paint paint, StringBuilder builder, char lineSeparator, String labelText) {
        String text = PaintUtils.describePaint(paint);

        builder.append(text);
        builder.append(lineSeparator);
    }

}
