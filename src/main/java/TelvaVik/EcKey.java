/*
 * Holds an elliptic-curve key as raw coordinates, set at construction and wiped with clear.
 */
package TelvaVik;

/**
 * An elliptic-curve key: a curve code (0 P-256, 1 P-384, 2 P-521, 10 secp256k1), the public point x,
 * y and, for a private key, d. The coordinates are the unsigned big-endian bytes of fixed length.
 */
class EcKey {

  private int curve;
  private byte[] x;
  private byte[] y;
  private byte[] d;

  /**
   * An unset key.
   */
  EcKey() {
  }

  /**
   * d is null for a public key.
   */
  EcKey(int curve, byte[] x, byte[] y, byte[] d) {

    this.curve = curve;
    this.x = x;
    this.y = y;
    this.d = d;
  }

  void clear() {

    // clear leaves the key unset and no longer private.
    curve = 0;
    x = null;
    y = null;
    d = null;
  }

  boolean isSet() {

    // Only x is checked; a key counts as set once it has an x coordinate.
    return x != null;
  }

  boolean isPrivate() {

    return d != null;
  }

  int getCurve() {

    return curve;
  }

  byte[] getX() {

    return x;
  }

  byte[] getY() {

    return y;
  }

  byte[] getD() {

    return d;
  }
}
