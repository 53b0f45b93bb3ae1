/*
 * Wraps a single statement; the node has no children, so the statement is all the tree holds.
 */
package TelvaVik;

/**
 * A node of a parse tree; the root holds the whole statement.
 */
class ParseNode {

	private final Statement statement;

	ParseNode(Statement statement) {
		this.statement = statement;
	}

	Statement getStatement() {
		return statement;
	}
}
