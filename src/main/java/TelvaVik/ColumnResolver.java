/*
 * Builds the text that ColumnRef writes for a column.
 */
package TelvaVik;

/**
 * Names a column within a table reference.
 */
class ColumnResolver {

	private ColumnResolver() {
	}

	/**
	 * "alias.column" (the table name when it has no alias), or the bare column when table is null.
	 */
	static String resolve(String column, QueryContext table) {
		if (table == null)
			return column;
		// An alias wins over the name: column Qty in Orders aliased o gives "o.Qty", and without
		// the alias "Orders.Qty".
		return (table.hasAlias() ? table.getAlias() : table.getName()) + "." + column;
	}
}
