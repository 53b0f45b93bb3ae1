/*
 * Maps each literal kind to a java.sql.Types code and back; forCode scans the kinds in declaration
 * order.
 */
package TelvaVik;

import java.sql.Types;

/**
 * The kind of a literal, with its java.sql.Types code.
 */
enum ValueType {
	STRING(Types.VARCHAR), INTEGER(Types.INTEGER), DECIMAL(Types.DECIMAL), NULL(Types.NULL),
	PARAMETER(Types.OTHER);

	final int code;

	ValueType(int code) {
		this.code = code;
	}

	static ValueType forCode(int code) {
		for (ValueType t : values())
			if (t.code == code)
				return t;
		// Codes outside the five kinds are refused rather than given a default.
		throw new IllegalArgumentException("No value type has the code " + code + ".");
	}
}
