/*
 * Base of the SQL tree nodes: each node writes itself through a builder and can be copied.
 */
package TelvaVik;

/**
 * A value a statement holds: a column, a literal or parameter, a function call or a condition.
 */
abstract class Operand implements SqlNode, Cloneable {

	/**
	 * Writes this operand as SQL. Nested operands go through b, so through b's dialect.
	 */
	abstract String toSql(SqlBuilder b) throws Exception;

	/**
	 * A shallow copy.
	 */
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// This cannot happen, since Operand is Cloneable.
			throw new AssertionError(e);
		}
	}
}
