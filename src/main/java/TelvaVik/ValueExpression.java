/*
 * Wraps a Value and either writes it back as SQL or hands its text to evaluation.
 */
package TelvaVik;

/**
 * A literal or a parameter used as an operand.
 */
class ValueExpression extends Operand {

	private final Value value;

	ValueExpression(Value value) {
		this.value = value;
	}

	/**
	 * The value's text (a string without quotes, a number as written), or ifNull for NULL.
	 */
	String evaluate(String ifNull) {
		return value.type == ValueType.NULL ? ifNull : value.text;
	}

	@Override
	String toSql(SqlBuilder b) {
		// Quotes inside the text are doubled again, reversing what TokenStream undid: the text
		// it's is written as 'it''s'.
		if (value.type == ValueType.STRING)
			return "'" + value.text.replace("'", "''") + "'";
		return value.type == ValueType.NULL ? "NULL" : value.text;
	}
}
