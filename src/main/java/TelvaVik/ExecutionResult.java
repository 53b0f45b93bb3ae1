/*
 * Pairs the statement that was run with its rows; both are fixed at construction.
 */
package TelvaVik;

import java.util.List;

/**
 * The statement a QueryRewriter ran (rewritten or not) and the rows it gave.
 */
class ExecutionResult {

	private final Statement statement;
	private final List<Object[]> rows;

	ExecutionResult(Statement statement, List<Object[]> rows) {
		this.statement = statement;
		this.rows = rows;
	}

	Statement getStatement() {
		return statement;
	}

	List<Object[]> getRows() {
		return rows;
	}
}
