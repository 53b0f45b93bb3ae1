/*
 * Static byte-array helpers; bytesEqual compares contents with Arrays.equals, so null equals only
 * null.
 */
package TelvaVik;

import java.util.Arrays;

/**
 * Helpers for byte arrays.
 */
class ByteArrayUtils {

    private ByteArrayUtils() {
    }

    /**
     * Whether a and b hold the same bytes; two nulls are equal.
     */
    static boolean bytesEqual(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }
}
