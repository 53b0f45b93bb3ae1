/*
 * Wraps a ColumnRef as an expression-tree leaf and keeps its table beside it; normalize leaves it
 * unchanged.
 */
package TelvaVik;

/**
 * A column as an expression: the column and the table it belongs to.
 */
class ColumnReference extends ExpressionBase {

	private final QueryContext table;
	private final ColumnRef operand;

	ColumnReference(QueryContext table, ColumnRef operand) {
		this.table = table;
		this.operand = operand;
	}

	QueryContext getTable() {
		return table;
	}

	ColumnRef getOperand() {
		return operand;
	}
}
