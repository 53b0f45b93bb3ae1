/*
 * Holds one parsed join step: its kind, the table it joins, an optional ON condition, and optional
 * USING columns and hint words. It only stores them and checks nothing.
 */
package TelvaVik;

/**
 * The join from a table reference to the next one: its kind, the joined table and its ON condition
 * (null for none).
 */
class JoinClause {

	private final JoinType joinType;
	private final QueryContext table;
	private final Condition condition;
	private final TokenList<String> using;
	private final TokenList<String> hints;

	JoinClause(JoinType joinType, QueryContext table, Condition condition) {
		// The short form is for joins without USING columns or hints, so both are stored as null
		// and readers must check for null.
		this(joinType, table, condition, null, null);
	}

	/**
	 * using holds the USING column names and hints the join hint words; each is null when absent.
	 */
	JoinClause(JoinType joinType, QueryContext table, Condition condition, TokenList<String> using,
			TokenList<String> hints) {
		this.joinType = joinType;
		this.table = table;
		this.condition = condition;
		this.using = using;
		this.hints = hints;
	}

	JoinType getJoinType() {
		return joinType;
	}

	QueryContext getTable() {
		return table;
	}

	Condition getCondition() {
		return condition;
	}

	TokenList<String> getUsing() {
		return using;
	}

	TokenList<String> getHints() {
		return hints;
	}
}
