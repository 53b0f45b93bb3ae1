/*
 * Holds an ALTER TABLE statement with an empty column list and no WHERE condition.
 */
package TelvaVik;

/**
 * ALTER TABLE table action; the dialect parses and writes the action.
 */
class AlterStatement extends Statement {

	private final AlterAction action;

	AlterStatement(QueryContext table, AlterAction action) {
		super(table, new TokenList<>(), null);
		this.action = action;
	}

	@Override
	StatementType getType() {
		return StatementType.ALTER;
	}

	@Override
	String toSql(SqlBuilder b) throws Exception {
		// The action's SQL follows the name directly, so its leading space must come from the
		// dialect's text.
		return "ALTER TABLE " + table.getName() + b.sql(action);
	}
}
