package TelvaVik;

/**
 * A column, qualified by a table reference or not. As an INSERT or UPDATE target, or an EXEC
 * argument, it also holds the value assigned to it.
 */
class ColumnRef extends Operand {

	private final QueryContext table;
	private final String name;
	private final ValueExpression expression;

	ColumnRef(QueryContext table, String name, ValueExpression expression) {
		this.table = table;
		this.name = name;
		this.expression = expression;
	}

	String getName() {
		return name;
	}

	/**
	 * The assigned value; null when the column is only referenced.
	 */
	ValueExpression getExpression() {
		return expression;
	}

	@Override
	String toSql(SqlBuilder b) {
		if (table == null)
			return name;
		return (table.hasAlias() ? table.getAlias() : table.getName()) + "." + name;
	}
}
