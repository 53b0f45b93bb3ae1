/*
 * A binary or unary comparison. toSql writes the operator's SQL text, or the kept word for CUSTOM,
 * between the two operands.
 */
package TelvaVik;

/**
 * left operator right, e.g. Id = 2, a IN (1, 2), a IS NOT NULL, a REGEXP 'x'.
 */
class ComparisonCondition extends Condition {

	private final Operand left;
	private final ComparisonOperator operator;
	private final Operand right;
	private String customOperator;

	ComparisonCondition(Operand left, ComparisonOperator operator, Operand right) {
		this.left = left;
		this.operator = operator;
		this.right = right;
	}

	/**
	 * A CUSTOM comparison with the given operator word.
	 */
	ComparisonCondition(Operand left, String customOperator, Operand right) {
		this(left, ComparisonOperator.CUSTOM, right);
		// The operator word is stored only on this path; for other operators it stays null.
		this.customOperator = customOperator;
	}

	Operand getLeft() {
		return left;
	}

	ComparisonOperator getOperator() {
		return operator;
	}

	Operand getRight() {
		return right;
	}

	@Override
	String toSql(SqlBuilder b) throws Exception {
		String op = operator == ComparisonOperator.CUSTOM ? customOperator : operator.sql;
		// A null right operand ends the text after the operator; FALSE on a gives "a IS FALSE".
		return b.sql(left) + " " + op + (right == null ? "" : " " + b.sql(right));
	}
}
