/*
 * Holds one element as either a boxed byte or a byte array. asBytes goes through asBinary, which
 * refuses any element whose data array is null, so asBytes never returns null.
 */
package TelvaVik;

/**
 * One element read by PackBuffer: a byte or a blob. byteValue is null for a blob, so reading a
 * blob as a byte throws.
 */
class PackElement {

    final Byte byteValue;
    final byte[] data;

    PackElement(Byte byteValue, byte[] data) {
        this.byteValue = byteValue;
        this.data = data;
    }

    /**
     * The blob's bytes.
     */
    byte[] asBytes() {
        return asBinary().data;
    }

    /**
     * This element as a blob; a byte element is refused.
     */
    PackElement asBinary() {
        if (data == null) {
            throw new IllegalArgumentException("element is a byte, not a blob");
        }
        return this;
    }
}
