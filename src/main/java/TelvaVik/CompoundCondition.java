/*
 * Joins two operands with AND or OR in infix form, adding parentheses only where precedence needs
 * them.
 */
package TelvaVik;

/**
 * Two operands joined by AND or OR.
 */
class CompoundCondition extends Condition {

	private final Operand left;
	private final LogicalOperator operator;
	private final Operand right;

	CompoundCondition(Operand left, LogicalOperator operator, Operand right) {
		this.left = left;
		this.operator = operator;
		this.right = right;
	}

	Operand getLeft() {
		return left;
	}

	LogicalOperator getOperator() {
		return operator;
	}

	Operand getRight() {
		return right;
	}

	@Override
	String toSql(SqlBuilder b) throws Exception {
		// The constant's name is uppercased, so And is written as AND.
		return side(left, b) + " " + operator.name().toUpperCase() + " " + side(right, b);
	}

	/**
	 * AND binds tighter than OR, so an OR under an AND is put in parentheses.
	 */
	private String side(Operand o, SqlBuilder b) throws Exception {
		// (a OR b) AND c keeps its parentheses; an AND nested under an OR needs none, since AND
		// already binds tighter.
		boolean wrap = operator == LogicalOperator.And && o instanceof CompoundCondition
				&& ((CompoundCondition) o).operator == LogicalOperator.Or;
		return wrap ? "(" + b.sql(o) + ")" : b.sql(o);
	}
}
