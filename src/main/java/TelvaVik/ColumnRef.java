/*
 * A column operand in parsed SQL. It carries its table binding, name, source token, written
 * qualifier and dialect flags, plus an assigned value when it is a target.
 */
package TelvaVik;

/**
 * A column, qualified by a table reference or not. As an INSERT or UPDATE target, or an EXEC
 * argument, it also holds the value assigned to it.
 */
class ColumnRef extends Operand {

	private final QueryContext table;
	private final String name;
	private final ValueExpression expression;
	private final Token location;
	private final String qualifier;
	private final int flags;

	ColumnRef(QueryContext table, String name, ValueExpression expression) {
		// An assignment target has no token, qualifier or flags.
		this(table, name, null, null, 0, expression);
	}

	/**
	 * A referenced column: location is the token of its name, qualifier the table prefix as written
	 * (null for a bare name), flags the dialect's marks on it (0 for none).
	 */
	ColumnRef(QueryContext table, String name, Token location, String qualifier, int flags) {
		this(table, name, location, qualifier, flags, null);
	}

	/**
	 * Both constructors end here, so expression is null for a referenced column, and location,
	 * qualifier and flags are empty for a target.
	 */
	private ColumnRef(QueryContext table, String name, Token location, String qualifier, int flags,
			ValueExpression expression) {
		this.table = table;
		this.name = name;
		this.location = location;
		this.qualifier = qualifier;
		this.flags = flags;
		this.expression = expression;
	}

	/**
	 * The table reference the column is bound to; null for a bare name.
	 */
	QueryContext getTable() {
		return table;
	}

	String getName() {
		return name;
	}

	Token getLocation() {
		return location;
	}

	String getQualifier() {
		return qualifier;
	}

	int getFlags() {
		return flags;
	}

	/**
	 * The assigned value; null when the column is only referenced.
	 */
	ValueExpression getExpression() {
		return expression;
	}

	@Override
	String toSql(SqlBuilder b) {
		// Written from the table binding alone through ColumnResolver; neither the qualifier as
		// written nor any assigned value appears in the output.
		return ColumnResolver.resolve(name, table);
	}
}
