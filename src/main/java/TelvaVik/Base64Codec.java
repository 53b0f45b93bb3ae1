/*
 * Wraps java.util.Base64 for JOSE, appending text or bytes to a TextBuffer.
 */
package TelvaVik;

import java.util.Arrays;
import java.util.Base64;

/**
 * base64url without padding (RFC 4648 section 5), as JOSE uses it. decode also reads the standard
 * alphabet and padding; other text throws IllegalArgumentException.
 */
class Base64Codec {

  /**
   * Appends the encoding of length bytes of data, from offset, to out.
   */
  static void encode(byte[] data, int offset, int length, TextBuffer out) {

    // The range is copied first because the encoder takes a whole array; bytes {1, 2} encode to
    // "AQI" where padded Base64 gives "AQI=".
    byte[] part = Arrays.copyOfRange(data, offset, offset + length);
    out.appendText(Base64.getUrlEncoder().withoutPadding().encodeToString(part));
  }

  /**
   * Appends the decoded bytes to out, one char per byte.
   */
  static void decode(String text, TextBuffer out) {

    // Mapping '+' and '/' to '-' and '_' lets the url decoder read standard-alphabet text too.
    out.appendBytes(Base64.getUrlDecoder().decode(text.replace('+', '-').replace('/', '_')));
  }
}
