/*
 * Holds only the root node, which ParsedQuery creates around its statement.
 */
package TelvaVik;

/**
 * The parse tree of one query.
 */
class ParseTree {

	private final ParseNode root;

	ParseTree(ParseNode root) {
		this.root = root;
	}

	ParseNode getRoot() {
		return root;
	}
}
