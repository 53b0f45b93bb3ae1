/*
 * Statements write themselves through toSql with this builder, calling back into sql, table and
 * list; operands and ALTER actions go to the dialect. append adds text for build to return, while
 * the other methods return strings and leave that text as it is.
 */
package TelvaVik;

import java.util.StringJoiner;

/**
 * Writes statements, conditions and expressions as SQL for one dialect: operands through the
 * dialect's expressionToSql, ALTER actions through its alterActionSql.
 */
class SqlBuilder {

	private final SqlDialect dialect;
	private final StringBuilder text = new StringBuilder();
	/**
	 * Read only by applySql, for the WITH column definitions.
	 */
	private SqlFormat format = SqlFormat.DEFAULT;

	private SqlBuilder(SqlDialect dialect) {
		this.dialect = dialect;
	}

	static SqlBuilder forDialect(SqlDialect dialect) {
		return new SqlBuilder(dialect);
	}

	/**
	 * A new builder for the generic dialect.
	 */
	static SqlBuilder getInstance() {
		return forDialect(new SqlDialect());
	}

	void setFormat(SqlFormat format) {
		this.format = format;
	}

	SqlBuilder append(SqlNode node) throws Exception {
		text.append(sql(node));
		return this;
	}

	String build() {
		return text.toString();
	}

	/**
	 * The SQL of one node, not appended.
	 */
	String sql(SqlNode node) throws Exception {
		// Checked in this order; any other node is cast to Operand. The dialect writes it with a
		// fresh builder, so this builder's format does not reach it.
		if (node instanceof Statement)
			return ((Statement) node).toSql(this);
		if (node instanceof AlterAction)
			return dialect.alterActionSql((AlterAction) node);
		return dialect.expressionToSql((Operand) node);
	}

	/**
	 * A FROM item: name [alias], or (sub-select) alias (the name when it has no alias); then on, a
	 * join's ON condition when not null; then its CROSS APPLY clauses and its join.
	 */
	String table(QueryContext c, Condition on) throws Exception {
		StringBuilder sql = new StringBuilder();
		// A sub-select with no alias falls back to the name, e.g. "(SELECT * FROM u) x".
		if (c.getSubquery() == null)
			sql.append(c.getName()).append(c.hasAlias() ? " " + c.getAlias() : "");
		else
			sql.append('(').append(sql(c.getSubquery())).append(") ")
					.append(c.hasAlias() ? c.getAlias() : c.getName());
		if (on != null)
			sql.append(" ON ").append(sql(on));
		// ON comes before the apply clauses, the same order in which SqlParser reads a joined
		// table.
		for (ApplyClause a = c.getApplyChain(); a != null; a = a.getNext())
			sql.append(' ').append(applySql(a));
		JoinClause j = c.getJoin();
		// The recursion writes the joined table with its own ON, applies and join, e.g. "t a INNER
		// JOIN u b ON a.id = b.id".
		if (j != null)
			sql.append(' ').append(j.getJoinType()).append(" JOIN ")
					.append(table(j.getTable(), j.getCondition()));
		return sql.toString();
	}

	/**
	 * One apply clause, without the clauses after it: CROSS APPLY fn(args) [alias] [WITH (name
	 * type(length), ...)].
	 */
	String applySql(ApplyClause a) throws Exception {
		// The empty value drops the whole WITH part when there are no columns.
		StringJoiner with = new StringJoiner(", ", " WITH (", ")").setEmptyValue("");
		for (ColumnDefinition d : a.getColumns())
			with.add(SqlWriter.writeColumnDefinition(d, format).trim());
		String alias = ValueComparator.isEmpty(a.getAlias()) ? "" : " " + a.getAlias();
		return "CROSS APPLY " + sql(a.getFunction()) + alias + with;
	}

	/**
	 * "a, b, c".
	 */
	String list(Iterable<? extends Operand> items) throws Exception {
		StringJoiner sql = new StringJoiner(", ");
		for (Operand o : items)
			sql.add(sql(o));
		return sql.toString();
	}
}
