/*
 * Holds the single byte value that describes one envelope header.
 */
package TelvaVik;

/**
 * What an envelope header says, as one byte value; headers compare by this value.
 */
class HeaderDescriptor {

    final Byte value;

    HeaderDescriptor(byte value) {
        this.value = value;
    }
}
