/*
 * Holds one CROSS APPLY of a query. The clauses form a singly linked chain, so following getNext
 * from the first visits each in link order until null.
 */
package TelvaVik;

/**
 * One CROSS APPLY clause: fn(args) [alias] [WITH (column type, ...)], linked to the clause after it.
 */
class ApplyClause {

	private final FunctionCall function;
	private final String alias;
	private final TokenList<ColumnDefinition> columns;
	private final ApplyClause next;

	/**
	 * columns are the WITH columns, empty without WITH; next is null for the last clause.
	 */
	ApplyClause(FunctionCall function, String alias, TokenList<ColumnDefinition> columns, ApplyClause next) {
		this.function = function;
		this.alias = alias;
		this.columns = columns;
		this.next = next;
	}

	FunctionCall getFunction() {
		return function;
	}

	String getAlias() {
		return alias;
	}

	TokenList<ColumnDefinition> getColumns() {
		return columns;
	}

	ApplyClause getNext() {
		return next;
	}
}
