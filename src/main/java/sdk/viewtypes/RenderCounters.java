/*
 * Holds global mutable static fields for scale, pixel size, nanosecond timings and counts, all
 * starting at zero.
 */
package sdk.viewtypes;

public abstract class RenderCounters {

    public static float scale;

    public static int widthPx;

    public static int heightPx;

    public static long startNanos;

    public static long endNanos;

    public static long totalNanos;

    public static int eventCount;

    public static int sampleCount;

}
