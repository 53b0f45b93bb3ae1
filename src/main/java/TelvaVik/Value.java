/*
 * An immutable pair of value kind and written text, shared by the expression types that wrap it.
 */
package TelvaVik;

/**
 * A literal or a parameter as it is written: a string's text without quotes, a number's digits,
 * "@name" for a parameter.
 */
class Value {

	final ValueType type;
	final String text;

	/**
	 * code is a java.sql.Types code (4 = integer); a null text is taken from value.
	 */
	Value(int code, Object value, String text) {
		// An unknown code makes forCode throw IllegalArgumentException; with text null and value 5
		// the text becomes "5".
		this(ValueType.forCode(code), text != null ? text : String.valueOf(value));
	}

	Value(ValueType type, String text) {
		this.type = type;
		this.text = text;
	}
}
