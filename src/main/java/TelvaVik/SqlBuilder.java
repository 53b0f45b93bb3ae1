package TelvaVik;

import java.util.StringJoiner;

/**
 * Writes statements, conditions and expressions as SQL for one dialect: operands through the
 * dialect's expressionToSql, ALTER actions through its alterActionSql.
 */
class SqlBuilder {

	private final SqlDialect dialect;
	private final StringBuilder text = new StringBuilder();
	private SqlFormat format = SqlFormat.DEFAULT;

	private SqlBuilder(SqlDialect dialect) {
		this.dialect = dialect;
	}

	static SqlBuilder forDialect(SqlDialect dialect) {
		return new SqlBuilder(dialect);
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
		if (node instanceof Statement)
			return ((Statement) node).toSql(this);
		if (node instanceof AlterAction)
			return dialect.alterActionSql((AlterAction) node);
		return dialect.expressionToSql((Operand) node);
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
