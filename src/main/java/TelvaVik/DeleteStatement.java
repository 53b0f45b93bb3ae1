/*
 * A DELETE statement; it has no column list, and its optional WHERE text comes from whereSql.
 */
package TelvaVik;

/**
 * DELETE FROM table [WHERE condition].
 */
class DeleteStatement extends Statement {

	DeleteStatement(QueryContext table, Condition criteria) {
		super(table, new TokenList<>(), criteria);
	}

	@Override
	StatementType getType() {
		return StatementType.DELETE;
	}

	@Override
	String toSql(SqlBuilder b) throws Exception {
		return "DELETE FROM " + table.getName() + whereSql(b);
	}
}
