/*
 * Keeps the LIMIT beside the base statement's table, columns and criteria, and writes the
 * statement back as SQL through toSql.
 */
package TelvaVik;

/**
 * SELECT items|* FROM table [alias] [WHERE condition] [LIMIT n]. No items means *. The table may
 * carry CROSS APPLY clauses and joins.
 */
class SelectStatement extends Statement {

	private final int limit;

	SelectStatement(QueryContext from, TokenList<Operand> columns, Condition criteria, int limit) {
		super(from, columns, criteria);
		this.limit = limit;
	}

	/**
	 * An empty SELECT * in the given dialect, without FROM, condition or LIMIT.
	 */
	SelectStatement(SqlDialect dialect) {
		this(null, new TokenList<>(), null, -1);
		this.dialect = dialect;
	}

	@Override
	StatementType getType() {
		return StatementType.SELECT;
	}

	@Override
	boolean isSelectAll() {
		// An empty column list stands for *, so setColumns with an empty list turns a select into
		// SELECT *.
		return columns.isEmpty();
	}

	/**
	 * The LIMIT row count; -1 without LIMIT.
	 */
	int getLimit() {
		return limit;
	}

	void setColumns(TokenList<Operand> columns) {
		this.columns = columns;
	}

	@Override
	String toSql(SqlBuilder b) throws Exception {
		// The FROM table gets null as its ON condition. A limit of 0 is written and a negative one
		// left out: columns a, b on t with limit 5 give "SELECT a, b FROM t", then the WHERE text,
		// then " LIMIT 5".
		return "SELECT " + (isSelectAll() ? "*" : b.list(columns)) + " FROM " + b.table(table, null)
				+ whereSql(b) + (limit < 0 ? "" : " LIMIT " + limit);
	}
}
