/*
 * Holds the bit matrix that was searched, possibly rotated, together with the list of point arrays
 * found in it.
 */
package barcode.finder;

import com.google.zxing.common.BitMatrix;

import java.util.List;

public final class DetectionResult {

    public final BitMatrix matrix;
    public final List rows;

    public DetectionResult(BitMatrix matrix, List rows) {
        this.matrix = matrix;
        this.rows = rows;
    }

    public BitMatrix getMatrix() {
        return matrix;
    }

    public List getRows() {
        return rows;
    }
}
