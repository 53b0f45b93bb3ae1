/*
 * Emptiness check for the JWE code, passed on to OperationUtils.isEmpty.
 */
package TelvaVik;

/**
 * Text helpers for the JWE header.
 */
class DigestUtils {

  private DigestUtils() {
  }

  /**
   * Null-safe: null and "" are empty.
   */
  static boolean isEmpty(String value) {

    return OperationUtils.isEmpty(value);
  }
}
