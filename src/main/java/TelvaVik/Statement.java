/*
 * Base of the parsed statement kinds: it keeps the table context, the item list and the WHERE
 * condition, and each subclass writes its SQL from them through a SqlBuilder. getColumns narrows
 * the items to column references, and both getColumnNames and the SET-list writer build on it.
 * whereSql and assignmentSql are the shared pieces that subclasses concatenate in toSql. A clone
 * shares its column list and condition objects with this statement.
 */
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
	/**
	 * Each statement starts with its own generic dialect; WrappedSelect copies its source's
	 * dialect over it.
	 */
	protected SqlDialect dialect = new SqlDialect();
	/**
	 * Starts as an empty list rather than null.
	 */
	protected TokenList<ValueExpression> parameters = new TokenList<>();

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
	 * The table reference (for EXEC, the operation), with its joins and CROSS APPLY clauses.
	 */
	QueryContext getFrom() {
		return table;
	}

	void setFrom(QueryContext from) {
		table = from;
	}

	/**
	 * The dialect the statement was parsed with; the generic one by default.
	 */
	SqlDialect getDialect() {
		return dialect;
	}

	/**
	 * The @parameters of the statement, in the order they appear.
	 */
	TokenList<ValueExpression> getParameters() {
		return parameters;
	}

	void setParameters(TokenList<ValueExpression> parameters) {
		this.parameters = parameters;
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
		// Items that are not ColumnRef, such as ValueExpression, are dropped; the others keep
		// their order.
		return columns.stream().filter(ColumnRef.class::isInstance).toArray(ColumnRef[]::new);
	}

	/**
	 * The names of getColumns().
	 */
	String[] getColumnNames() {
		return Arrays.stream(getColumns()).map(ColumnRef::getName).toArray(String[]::new);
	}

	/**
	 * A shallow copy: setting its FROM or parameters leaves this statement as it is.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	protected String whereSql(SqlBuilder b) throws Exception {
		// The leading space lets a subclass append this straight after its table or SET list; no
		// condition gives an empty string.
		return criteria == null ? "" : " WHERE " + b.sql(criteria);
	}

	/**
	 * "a = 1, b = 'x'" for the assigned columns.
	 */
	protected String assignmentSql(SqlBuilder b) throws Exception {
		StringJoiner sql = new StringJoiner(", ");
		// Each column carries its own value expression, so column x holding 1 writes "x = 1"; with
		// no columns the result is an empty string.
		for (ColumnRef c : getColumns())
			sql.add(b.sql(c) + " = " + b.sql(c.getExpression()));
		return sql.toString();
	}
}
