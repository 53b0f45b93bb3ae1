/*
 * Extends ByteArrayOutputStream with a read position so one buffer serves as writer and reader:
 * writes append at count, reads advance pos, and remaining is the gap between them.
 */
package TelvaVik;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * In-memory bytes, written at the end and read from the front, with the variable-length integers of
 * RFC 9000 section 16. A read past the end, or a value outside 0..2^62-1, throws
 * IllegalArgumentException.
 */
class ByteStream extends ByteArrayOutputStream {

    static final long MAX_VARINT = (1L << 62) - 1;

    private int pos;

    public ByteStream() {
    }

    /**
     * Reads the given bytes from the start.
     */
    public ByteStream(byte[] data) {
        super(0);
        // The given array becomes the buffer itself rather than a copy, with every byte counted as
        // written and pos at 0.
        buf = data;
        count = data.length;
    }

    /**
     * Writes the shortest form: 1, 2, 4 or 8 bytes, the top two bits of the first byte giving the length.
     */
    public void writeVarInt(long value) {
        if (value < 0 || value > MAX_VARINT) {
            throw new IllegalArgumentException("Varint out of range: " + value);
        }
        // Example: 300 is below 0x4000, so length 2 and prefix 0x40; the bytes are 0x41 (0x40 |
        // 300 >>> 8), then 0x2C.
        int length = value < 0x40 ? 1 : value < 0x4000 ? 2 : value < 0x40000000L ? 4 : 8;
        int prefix = Integer.numberOfTrailingZeros(length) << 6;
        write((int) (value >>> (8 * (length - 1))) | prefix);
        for (int i = length - 2; i >= 0; i--) {
            write((int) (value >>> (8 * i)));
        }
    }

    /**
     * Reads any of the four forms, the longer ones also for small values.
     */
    public long readVarInt() {
        int first = readByte();
        long value = first & 0x3f;
        // The top two bits n mean 2^n bytes in all, and the low six bits start the value; 80 00 40
        // 00 reads back as 16384.
        for (int i = 1; i < 1 << (first >> 6); i++) {
            value = (value << 8) | readByte();
        }
        return value;
    }

    public byte[] readBytes(int length) {
        if (length > remaining()) {
            throw new IllegalArgumentException("Missing " + (length - remaining()) + " byte(s)");
        }
        pos += length;
        return Arrays.copyOfRange(buf, pos - length, pos);
    }

    public int remaining() {
        return count - pos;
    }

    private int readByte() {
        return readBytes(1)[0] & 0xff;
    }
}
