/*
 * An EXEC of a named operation, with its arguments held in the column list.
 */
package TelvaVik;

/**
 * EXEC operation [name = value, ...]: the table names the operation, the columns are its
 * arguments.
 */
class ExecStatement extends Statement {

	ExecStatement(QueryContext operation, TokenList<Operand> arguments) {
		super(operation, arguments, null);
	}

	@Override
	StatementType getType() {
		return StatementType.EXEC;
	}

	@Override
	String toSql(SqlBuilder b) throws Exception {
		// With no arguments only "EXEC operation" is written.
		return "EXEC " + table.getName() + (columns.isEmpty() ? "" : " " + assignmentSql(b));
	}
}
