/*
 * Writes an INSERT statement as SQL from a target table and a list of columns that each carry
 * their value.
 */
package TelvaVik;

import java.util.StringJoiner;

/**
 * INSERT INTO table (columns) VALUES (values); each column holds its value.
 */
class InsertStatement extends Statement {

	InsertStatement(QueryContext table, TokenList<Operand> columns) {
		super(table, columns, null);
	}

	@Override
	StatementType getType() {
		return StatementType.INSERT;
	}

	@Override
	String toSql(SqlBuilder b) throws Exception {
		// One pass fills both lists, so the n-th name matches the n-th value; with no columns the
		// output is " () VALUES ()".
		StringJoiner names = new StringJoiner(", ", " (", ")");
		StringJoiner values = new StringJoiner(", ", " VALUES (", ")");
		for (ColumnRef c : getColumns()) {
			names.add(b.sql(c));
			values.add(b.sql(c.getExpression()));
		}
		return "INSERT INTO " + table.getName() + names + values;
	}
}
