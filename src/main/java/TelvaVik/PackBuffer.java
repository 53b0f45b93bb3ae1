/*
 * Serializes one flat array of tagged byte and blob elements, or parses such bytes back into
 * elements. Writing goes startArray, then the element writes, then endArray. Elements are gathered
 * in a side buffer because the header's count is known only at the end, and toByteArray then
 * returns the result. Reading is one readArray call, after which element(i) returns the parsed
 * elements in order.
 */
package TelvaVik;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Writes or reads one array of values, big-endian: an array is 0xdd, a 4-byte element count and
 * the elements; a byte is 0xd0 and the byte; a blob is 0xc4, 0xc5 or 0xc6, its length in 1, 2 or
 * 4 bytes, and its bytes. Arrays do not nest.
 */
class PackBuffer {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ByteArrayOutputStream body;
    private int count;

    /**
     * Null for a writer; reading needs the constructor that takes the bytes.
     */
    private final byte[] in;
    private int pos;
    private final List<PackElement> elements = new ArrayList<>();

    PackBuffer() {
        in = null;
    }

    PackBuffer(byte[] in) {
        this.in = in;
    }

    /**
     * Opens the array: what is written up to endArray are its elements.
     */
    void startArray() {
        body = new ByteArrayOutputStream();
        count = 0;
    }

    void write(byte b) {
        body.write(0xd0);
        body.write(b);
        count++;
    }

    /**
     * Writes b as a blob whose length takes width (1, 2 or 4) bytes.
     */
    void writeBytes(byte[] b, int width) {
        // The length must fit its field: 255 fits in 1 byte, but 256 needs 2. A width other than
        // 1, 2 or 4 is refused.
        if (width != 1 && width != 2 && width != 4 || (long) b.length >>> 8 * width != 0) {
            throw new IllegalArgumentException("a length of " + b.length + " does not fit in " + width + " bytes");
        }
        // Width 1 gives tag 0xc4 and width 2 gives 0xc5, which readArray maps back to a width with
        // tag - 0xc3.
        body.write(width == 4 ? 0xc6 : 0xc3 + width);
        writeInt(body, b.length, width);
        body.write(b, 0, b.length);
        count++;
    }

    /**
     * Writes b as a blob with the shortest length field.
     */
    void writeBlob(byte[] b) {
        // Example: 300 bytes take the 2-byte form, and 70000 bytes take the 4-byte form.
        writeBytes(b, b.length < 0x100 ? 1 : b.length < 0x10000 ? 2 : 4);
    }

    void endArray() {
        out.write(0xdd);
        writeInt(out, count, 4);
        out.writeBytes(body.toByteArray());
        body = null;
    }

    byte[] toByteArray() {
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream o, int v, int width) {
        for (int i = width - 1; i >= 0; i--) {
            // Big-endian: write(int) keeps only the low 8 bits, so a count of 3 becomes 00 00 00
            // 03.
            o.write(v >>> 8 * i);
        }
    }

    /**
     * Reads the array the bytes hold. Bytes that are not exactly one array (a wrong tag, too few
     * bytes, bytes left over) are refused with IllegalArgumentException.
     */
    void readArray() {
        if (readInt(1) != 0xdd) {
            throw new IllegalArgumentException("not an array at byte 0");
        }
        for (long n = readInt(4); n > 0; n--) {
            int tag = (int) readInt(1);
            if (tag == 0xd0) {
                elements.add(new PackElement((byte) readInt(1), null));
            } else if (tag >= 0xc4 && tag <= 0xc6) {
                // take checks the blob length against the bytes left before copying, so a length
                // that is too large fails as truncated.
                int start = take(readInt(tag == 0xc6 ? 4 : tag - 0xc3));
                elements.add(new PackElement(null, Arrays.copyOfRange(in, start, pos)));
            } else {
                throw new IllegalArgumentException("unknown tag " + tag + " at byte " + (pos - 1));
            }
        }
        if (pos != in.length) {
            throw new IllegalArgumentException((in.length - pos) + " bytes after the array");
        }
    }

    PackElement element(int i) {
        return elements.get(i);
    }

    private long readInt(int width) {
        long v = 0;
        // take advances pos first and returns the start, so the loop reads exactly the width bytes
        // just passed.
        for (int i = take(width); i < pos; i++) {
            v = v << 8 | in[i] & 0xFF;
        }
        return v;
    }

    /**
     * Moves past n bytes and returns where they start.
     */
    private int take(long n) {
        // The check is written as n > length - pos so no sum can overflow; passing it also keeps
        // the int cast exact.
        if (n > in.length - pos) {
            throw new IllegalArgumentException("truncated at byte " + pos);
        }
        pos += n;
        return pos - (int) n;
    }
}
