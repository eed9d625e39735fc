/*
 * Finds two fixed-ratio bar patterns in a binarized image and returns their corner points.
 * detectPatterns gets the black matrix and hands it to collectPatternRows, which calls
 * locatePatternsAt for each search start. locatePatternsAt runs findPatternSpan once per pattern,
 * which follows a match line by line through scanRunBounds, which accepts runs that
 * scoreRatioError rates close to the expected widths. Every method is static, and the only shared
 * data are the four constant arrays.
 */
package barcode.finder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class FinderPatternScanner {
    /**
     * Slot maps for locatePatternsAt: the first pattern's corners (first-line start, first-line
     * end, last-line start, last-line end) go to slots 0, 4, 1, 5, and the second pattern's go to
     * 6, 2, 7, 3.
     */
    public static final int[] verticalSlots = {0, 4, 1, 5};
    public static final int[] horizontalSlots = {6, 2, 7, 3};
    /**
     * Expected relative run widths for the first and second pattern, black run first; their sums,
     * 17 and 18, are the fewest pixels a match may span.
     */
    public static final int[] verticalOffsets = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] horizontalOffsets = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    /**
     * parts needs at least slots.length entries; a null part overwrites its slot with null.
     */
    public static void scatterByIndex(
            ResultPoint[] target, ResultPoint[] parts, int[] slots) {
        for (int i = 0; i < slots.length; i++) {
            target[slots[i]] = parts[i];
        }
    }

    /**
     * Scans from the top row, and returns after the first hit when vertical is false. When
     * vertical is true, each hit moves the start rightward to a first-line end. A miss then jumps
     * to column 0 five rows below the lowest last-line point, for example from row 120 to row 125.
     * A miss on the first search, or right after such a jump, ends the loop.
     */
    public static List collectPatternRows(boolean vertical, BitMatrix image) {
        List rows = new ArrayList();
        int next = 0;
        int column = 0;
        boolean checked = false;
        while (next < image.getHeight()) {
            ResultPoint[] points = locatePatternsAt(image, next, column);
            if (points[0] != null || points[3] != null) {
                rows.add(points);
                if (vertical) {
                    if (points[2] != null) {
                        column = (int) points[2].getX();
                        next = (int) points[2].getY();
                    } else {
                        column = (int) points[4].getX();
                        next = (int) points[4].getY();
                    }
                    checked = true;
                    continue;
                }
                break;
            } else {
                // One locatePatternsAt call already probes every fifth row down to the bottom, so
                // a miss from column 0 leaves nothing to retry.
                if (!checked) {
                    break;
                }
                // Continue scanning below the lowest pattern found so far.
                Iterator it = rows.iterator();
                while (it.hasNext()) {
                    ResultPoint[] p = (ResultPoint[]) it.next();
                    if (p[1] != null) {
                        next = (int) Math.max((float) next, p[1].getY());
                    }
                    if (p[3] != null) {
                        next = Math.max(next, (int) p[3].getY());
                    }
                }
                next += 5;
                checked = false;
                column = 0;
            }
        }
        return rows;
    }

    /**
     * If the upright matrix yields nothing, a rotated clone is searched and the bitmap's own
     * matrix stays unrotated; the result carries whichever matrix the points refer to.
     */
    public static DetectionResult detectPatterns(
            BinaryBitmap image, Map hints, boolean vertical) throws NotFoundException {
        BitMatrix matrix = image.getBlackMatrix();
        List rows = collectPatternRows(vertical, matrix);
        if (rows.isEmpty()) {
            matrix = matrix.clone();
            matrix.rotate180();
            rows = collectPatternRows(vertical, matrix);
        }
        return new DetectionResult(matrix, rows);
    }

    /**
     * Returns {start, end} along the first coordinate, between from and limit on line fixed, for
     * the first window of runs whose lengths fit pattern, or null if there is none. Runs alternate
     * colours, starting with black, or with white when reversed is true.
     */
    public static int[] scanRunBounds(
            BitMatrix image, int from, int fixed, int limit, boolean reversed, int[] pattern, int[] counts) {
        Arrays.fill(counts, 0, counts.length, 0);
        // Step back over at most three set pixels before the start position.
        int skipped = 0;
        while (image.get(from, fixed) && from > 0 && skipped++ < 3) {
            from--;
        }
        int i = from;
        int counterPosition = 0;
        int patternStart = i, end = pattern.length;
        boolean isWhite = reversed;
        for (; i < limit; i++) {
            if (image.get(i, fixed) ^ isWhite) {
                counts[counterPosition]++;
                continue;
            }
            if (counterPosition == end - 1) {
                if (scoreRatioError(counts, pattern, 0.8f) < 0.42f) {
                    return new int[] {patternStart, i};
                }
                // Sliding by two runs keeps the window starting on the same colour; with counts
                // starting {5, 2}, patternStart advances by 7.
                patternStart += counts[0] + counts[1];
                System.arraycopy(counts, 2, counts, 0, end - 2);
                counts[end - 2] = 0;
                counts[end - 1] = 0;
                counterPosition--;
            } else {
                counterPosition++;
            }
            counts[counterPosition] = 1;
            isWhite = !isWhite;
        }
        // A window still open when limit is reached is tested too, and it ends at limit - 1.
        if (counterPosition == end - 1 && scoreRatioError(counts, pattern, 0.8f) < 0.42f) {
            return new int[] {patternStart, i - 1};
        }
        return null;
    }

    /**
     * Probes every fifth line from startX, then walks back to the first matching line and tracks
     * the match downward. It returns the first-line start and end and the last-line start and end.
     * All four are null when nothing matches or the match spans fewer than 10 lines.
     */
    public static ResultPoint[] findPatternSpan(
            BitMatrix image, int scanWidth, int scanHeight, int startX, int startY, int[] pattern) {
        ResultPoint[] ends = new ResultPoint[4];
        int counterCapacity = pattern.length;
        int[] counts = new int[counterCapacity];
        int x = startX;
        boolean found = false;
        int[] startRange = null;
        while (x < scanWidth) {
            int[] bounds = scanRunBounds(image, startY, x, scanHeight, false, pattern, counts);
            if (bounds != null) {
                startRange = bounds;
                // The five-line stride may have skipped earlier matching lines.
                while (x > 0) {
                    int[] previousRange = scanRunBounds(image, startY, x - 1, scanHeight, false, pattern, counts);
                    if (previousRange != null) {
                        startRange = previousRange;
                        x--;
                    } else {
                        break;
                    }
                }
                ends[0] = new ResultPoint(startRange[0], (float) x);
                ends[1] = new ResultPoint(startRange[1], (float) x);
                found = true;
                break;
            }
            x += 5;
        }
        int lastX = x + 1;
        if (found) {
            startRange = new int[] {(int) ends[0].getX(), (int) ends[1].getX()};
            // Follow the pattern downwards, tolerating up to 25 missed lines.
            int skip = 0;
            for (; lastX < scanWidth; lastX++) {
                int[] range = scanRunBounds(image, startRange[0], lastX, scanHeight, false, pattern, counts);
                // Both bounds must stay within 5 pixels of the last accepted line for the track to
                // continue.
                if (range != null && Math.abs(startRange[0] - range[0]) < 5 && Math.abs(startRange[1] - range[1]) < 5) {
                    startRange = range;
                    skip = 0;
                } else {
                    if (skip > 25) {
                        break;
                    }
                    skip++;
                }
            }
            lastX -= skip + 1;
            ends[2] = new ResultPoint(startRange[0], (float) lastX);
            ends[3] = new ResultPoint(startRange[1], (float) lastX);
        }
        // This also covers the not-found case, where lastX is x + 1.
        if (lastX - x < 10) {
            for (int i3 = 0; i3 < 4; i3++) {
                ends[i3] = null;
            }
        }
        return ends;
    }

    public static ResultPoint[] locatePatternsAt(
            BitMatrix image, int startY, int startX) {
        int scanWidth = image.getHeight(), scanHeight = image.getWidth();
        ResultPoint[] result = new ResultPoint[8];
        scatterByIndex(
                result,
                findPatternSpan(image, scanWidth, scanHeight, startY, startX, verticalOffsets),
                verticalSlots);
        // The second search starts at the first pattern's first-line end, so it looks to the right
        // of it on that row; without a first pattern it keeps the original start.
        if (result[4] != null) {
            startX = (int) result[4].getX();
            startY = (int) result[4].getY();
        }
        scatterByIndex(
                result,
                findPatternSpan(image, scanWidth, scanHeight, startY, startX, horizontalOffsets),
                horizontalSlots);
        return result;
    }

    /**
     * Returns the mean per-pixel deviation from the expected widths scaled to the actual total. It
     * returns infinity when the total is too small or any run strays past the scaled tolerance.
     * Example: expected sum 17 and actual {17,2,2,2,2,2,2,5} with sum 34 give unit 2, tolerance
     * 1.6, deviations 1 + 1, so the result is 2/34 ≈ 0.06.
     */
    public static float scoreRatioError(int[] actual, int[] expected, float maxIndividualVariance) {
        int size = actual.length;
        int actualTotal = 0, expectedTotal = 0;
        for (int i = 0; i < size; i++) {
            actualTotal += actual[i];
            expectedTotal += expected[i];
        }
        if (actualTotal < expectedTotal) {
            return Float.POSITIVE_INFINITY;
        }
        float unitSize = (float) actualTotal / (float) expectedTotal;
        maxIndividualVariance *= unitSize;
        float totalVariance = 0.0f;
        for (int i = 0; i < size; i++) {
            int count = actual[i];
            float scaledExpected = expected[i] * unitSize;
            float variance = (float) count > scaledExpected ? (float) count - scaledExpected : scaledExpected - (float) count;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / (float) actualTotal;
    }
}
