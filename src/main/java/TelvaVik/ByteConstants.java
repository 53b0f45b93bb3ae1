/*
 * Holds one shared zero-length byte array for callers that need an empty value.
 */
package TelvaVik;

/**
 * Shared byte values.
 */
class ByteConstants {

    /**
     * An empty blob.
     */
    static final byte[] DEFAULT_BYTES = new byte[0];

    private ByteConstants() {
    }
}
