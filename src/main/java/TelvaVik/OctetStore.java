/*
 * Renames ByteArrayOutputStream's reset, size and toByteArray; clear keeps the grown buffer for
 * reuse.
 */
package TelvaVik;

import java.io.ByteArrayOutputStream;

/**
 * Bytes written in with the stream's write methods.
 */
class OctetStore extends ByteArrayOutputStream {

  void clear() {

    reset();
  }

  int length() {

    return size();
  }

  byte[] toBytes() {

    return toByteArray();
  }
}
