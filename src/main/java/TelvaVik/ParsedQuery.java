/*
 * Parses SQL through SqlParser in the generic dialect, or takes a statement already parsed, and
 * wraps it as a one-node tree; parse errors leave the constructor.
 */
package TelvaVik;

/**
 * A query and its parse tree.
 */
class ParsedQuery {

	private final ParseTree tree;

	ParsedQuery(String sql) throws Exception {
		this(new SqlParser(sql).getStatement());
	}

	ParsedQuery(Statement statement) {
		tree = new ParseTree(new ParseNode(statement));
	}

	ParseTree getParseTree() {
		return tree;
	}
}
