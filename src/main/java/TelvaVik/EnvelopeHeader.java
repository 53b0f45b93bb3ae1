/*
 * Carries the single header byte of a BinaryEnvelope through a HeaderDescriptor: it encodes the
 * descriptor's value and decodes a byte into a new descriptor.
 */
package TelvaVik;

/**
 * Header of a BinaryEnvelope, written as one byte that holds its descriptor's value.
 */
class EnvelopeHeader {

    HeaderDescriptor descriptor;

    /**
     * A header with descriptor value 0.
     */
    EnvelopeHeader() {
        this((byte) 0);
    }

    EnvelopeHeader(byte value) {
        descriptor = new HeaderDescriptor(value);
    }

    byte encode() {
        return descriptor.value;
    }

    /**
     * Rebuilds the descriptor from the bits of b from bit shift up (0 takes the whole byte).
     */
    void decode(byte b, int shift) {
        // Masking with 0xFF first keeps the shift unsigned: byte 0xA4 with shift 4 gives 0x0A, not
        // a sign-extended value.
        descriptor = new HeaderDescriptor((byte) ((b & 0xFF) >>> shift));
    }
}
