/*
 * Static pass-throughs to OperationUtils, so name comparisons in the rewriters follow a single
 * rule.
 */
package TelvaVik;

/**
 * Name and value comparisons of the SQL rewriters; the same rules as OperationUtils.
 */
class ValueComparator {

	static boolean isEmpty(String value) {
		return OperationUtils.isEmpty(value);
	}

	static boolean equalsIgnoreCase(String a, String b) {
		return OperationUtils.equalsIgnoreCase(a, b);
	}

	/**
	 * Whether two table names name the same table: equal in any case.
	 */
	static boolean matches(String a, String b) {
		return equalsIgnoreCase(a, b);
	}
}
