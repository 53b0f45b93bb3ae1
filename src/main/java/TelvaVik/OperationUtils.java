package TelvaVik;

/**
 * Small static helpers shared by the handlers and the SQL pieces.
 */
public class OperationUtils {

	private OperationUtils() {
	}

	/**
	 * Null-safe: null and "" are empty.
	 */
	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * Null-safe: two nulls are equal, a null and a string are not.
	 */
	public static boolean equalsIgnoreCase(String a, String b) {
		return a == null ? b == null : a.equalsIgnoreCase(b);
	}
}
