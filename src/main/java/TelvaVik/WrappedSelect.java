/*
 * Builds a SelectStatement from another one's table, items, condition and limit, then takes over
 * its dialect and parameter list.
 */
package TelvaVik;

/**
 * A select that stands inside another statement, such as a sub-select in FROM. It starts as a copy
 * of the given select: its dialect, items, FROM, condition, LIMIT and parameters.
 */
class WrappedSelect extends SelectStatement {

	/**
	 * How the select is wrapped when written. None: as it is; the FROM that holds it adds the
	 * parentheses.
	 */
	enum WrapMode {
		None
	}

	/**
	 * distinct and mode are not read: it is written as the select it copies.
	 */
	WrappedSelect(SelectStatement select, boolean distinct, WrapMode mode) {
		super(select.table, select.columns, select.criteria, select.getLimit());
		// Dialect and parameters are the same objects as in the source select, so adding to the
		// parameter list shows in both statements.
		this.dialect = select.dialect;
		this.parameters = select.parameters;
	}
}
