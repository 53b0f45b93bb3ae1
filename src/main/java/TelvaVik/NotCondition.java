/*
 * Writes a NOT over one operand as SQL.
 */
package TelvaVik;

/**
 * NOT over an operand.
 */
class NotCondition extends Condition {

	private final Operand operand;

	NotCondition(Operand operand) {
		this.operand = operand;
	}

	Operand getOperand() {
		return operand;
	}

	@Override
	String toSql(SqlBuilder b) throws Exception {
		String sql = b.sql(operand);
		// Parentheses keep NOT over the whole compound, as in NOT (a = 1 OR b = 2).
		return "NOT " + (operand instanceof CompoundCondition ? "(" + sql + ")" : sql);
	}
}
