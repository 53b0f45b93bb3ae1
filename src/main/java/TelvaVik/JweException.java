/*
 * Unchecked error for JWE handling that carries a numeric code beside its message.
 */
package TelvaVik;

/**
 * A JWE error with a numeric code, e.g. 101 for an unknown EC curve.
 */
class JweException extends RuntimeException {

  private final int code;

  JweException(int code, String msg) {

    super(msg);
    this.code = code;
  }

  int getCode() {

    return code;
  }
}
