/*
 * Wraps a StringBuilder whose chars stand for single bytes; ByteCodec converts at the byte
 * boundaries in toBytes and appendBytes.
 */
package TelvaVik;

/**
 * Text held one char per byte (ISO-8859-1), so length() counts bytes and toBytes() gives them back.
 */
class TextBuffer {

  private final StringBuilder text = new StringBuilder();

  /**
   * Replaces the text; null leaves it empty.
   */
  void setText(String value) {

    text.setLength(0);
    text.append(value == null ? "" : value);
  }

  String getText() {

    return text.toString();
  }

  void clear() {

    text.setLength(0);
  }

  int length() {

    return text.length();
  }

  byte[] toBytes() {

    // Goes through getText, so each call copies the whole text before encoding it.
    return ByteCodec.toBytes(getText());
  }

  void appendText(String value) {

    // Unlike setText, a null value here appends the four chars "null", as StringBuilder does.
    text.append(value);
  }

  void appendInt(int value) {

    text.append(value);
  }

  void appendBytes(byte[] bytes) {

    text.append(ByteCodec.toText(bytes));
  }

  boolean startsWith(String prefix) {

    return getText().startsWith(prefix);
  }

  String substring(int start) {

    return text.substring(start);
  }
}
