/*
 * Wraps an operand so it can stand where a Condition is required.
 */
package TelvaVik;

/**
 * An operand used on its own as a condition, e.g. WHERE Active.
 */
class BooleanCondition extends Condition {

	private final Operand operand;

	BooleanCondition(Operand operand) {
		this.operand = operand;
	}

	@Override
	String toSql(SqlBuilder b) throws Exception {
		// The operand is written alone, with no comparison added.
		return b.sql(operand);
	}
}
