/*
 * Maps each comparison kind to the SQL text that ComparisonCondition writes.
 */
package TelvaVik;

/**
 * The operator of a ComparisonCondition, with its SQL text. CUSTOM is any other operator word
 * (e.g. REGEXP); the condition keeps that word.
 */
enum ComparisonOperator {
	EQUAL("="), NOT_EQUAL("<>"), BIGGER(">"), BIGGER_EQUAL(">="), SMALLER("<"), SMALLER_EQUAL("<="),
	IS("IS"), IS_NOT("IS NOT"), IN("IN"), NOT_IN("NOT IN"), LIKE("LIKE"), FALSE("IS FALSE"),
	/**
	 * CUSTOM has no text of its own; writing it uses the condition's stored word.
	 */
	CUSTOM(null);

	final String sql;

	ComparisonOperator(String sql) {
		this.sql = sql;
	}
}
