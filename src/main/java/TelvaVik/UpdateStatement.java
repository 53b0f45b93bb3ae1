/*
 * Writes UPDATE from the table name, the SET list built from the column items and the optional
 * WHERE.
 */
package TelvaVik;

/**
 * UPDATE table SET column = value, ... [WHERE condition].
 */
class UpdateStatement extends Statement {

	UpdateStatement(QueryContext table, TokenList<Operand> columns, Condition criteria) {
		super(table, columns, criteria);
	}

	@Override
	StatementType getType() {
		return StatementType.UPDATE;
	}

	@Override
	String toSql(SqlBuilder b) throws Exception {
		return "UPDATE " + table.getName() + " SET " + assignmentSql(b) + whereSql(b);
	}
}
