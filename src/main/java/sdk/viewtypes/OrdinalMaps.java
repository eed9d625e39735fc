/*
 * Maps one-based codes to zero-based indexes: 2 gives 1, 0 throws.
 */
package sdk.viewtypes;

public abstract class OrdinalMaps {

    public static final int[] codeValues = {1, 2};

    public static int toZeroBased(int code) {
        if (code == 0) {
            throw null;
        }
        return code - 1;
    }

}
