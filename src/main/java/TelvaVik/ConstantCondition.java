/*
 * Writes a fixed boolean as the SQL literal TRUE or FALSE.
 */
package TelvaVik;

/**
 * The constant TRUE or FALSE.
 */
class ConstantCondition extends Condition {

	private final boolean value;

	ConstantCondition(boolean value) {
		this.value = value;
	}

	@Override
	String toSql(SqlBuilder b) {
		return value ? "TRUE" : "FALSE";
	}
}
