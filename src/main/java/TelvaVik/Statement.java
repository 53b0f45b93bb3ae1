package TelvaVik;

import java.util.Arrays;
import java.util.StringJoiner;

/**
 * A parsed statement: its table (for EXEC, the operation), its columns (the selected items, or the
 * assigned columns and EXEC arguments, each holding its value) and its WHERE condition.
 */
abstract class Statement implements SqlNode, Cloneable {

	protected QueryContext table;
	protected TokenList<Operand> columns;
	protected Condition criteria;

	Statement(QueryContext table, TokenList<Operand> columns, Condition criteria) {
		this.table = table;
		this.columns = columns;
		this.criteria = criteria;
	}

	abstract StatementType getType();

	/**
	 * Writes the statement. Its parts go through b, so through b's dialect.
	 */
	abstract String toSql(SqlBuilder b) throws Exception;

	String getTableName() {
		return table.getName();
	}

	/**
	 * The WHERE condition; null when there is none.
	 */
	Condition getCriteria() {
		return criteria;
	}

	/**
	 * Same as getCriteria.
	 */
	Condition getCondition() {
		return getCriteria();
	}

	/**
	 * True for SELECT *.
	 */
	boolean isSelectAll() {
		return false;
	}

	/**
	 * The columns among the statement's items (for INSERT, UPDATE and EXEC: all of them).
	 */
	ColumnRef[] getColumns() {
		return columns.stream().filter(ColumnRef.class::isInstance).toArray(ColumnRef[]::new);
	}

	/**
	 * The names of getColumns().
	 */
	String[] getColumnNames() {
		return Arrays.stream(getColumns()).map(ColumnRef::getName).toArray(String[]::new);
	}

	protected String whereSql(SqlBuilder b) throws Exception {
		return criteria == null ? "" : " WHERE " + b.sql(criteria);
	}

	/**
	 * "a = 1, b = 'x'" for the assigned columns.
	 */
	protected String assignmentSql(SqlBuilder b) throws Exception {
		StringJoiner sql = new StringJoiner(", ");
		for (ColumnRef c : getColumns())
			sql.add(b.sql(c) + " = " + b.sql(c.getExpression()));
		return sql.toString();
	}
}
