package TelvaVik;

/**
 * SELECT items|* FROM table [alias] [WHERE condition] [LIMIT n]. No items means *.
 */
class SelectStatement extends Statement {

	private final int limit;

	SelectStatement(QueryContext from, TokenList<Operand> columns, Condition criteria, int limit) {
		super(from, columns, criteria);
		this.limit = limit;
	}

	@Override
	StatementType getType() {
		return StatementType.SELECT;
	}

	@Override
	boolean isSelectAll() {
		return columns.isEmpty();
	}

	/**
	 * The LIMIT row count; -1 without LIMIT.
	 */
	int getLimit() {
		return limit;
	}

	@Override
	String toSql(SqlBuilder b) throws Exception {
		return "SELECT " + (isSelectAll() ? "*" : b.list(columns)) + " FROM " + table.getName()
				+ (table.hasAlias() ? " " + table.getAlias() : "") + whereSql(b)
				+ (limit < 0 ? "" : " LIMIT " + limit);
	}
}
