/*
 * Immutable once built: every field is final and set once by the widest constructor, to which the
 * shorter ones pass null. SqlParser builds a chain in which each reference's join points to the
 * next table's reference, and SqlBuilder walks that chain to write the FROM clause. clone rebuilds
 * only the apply chain and shares every other field with the original.
 */
package TelvaVik;

/**
 * A table reference: the table's name and its alias, if any; or a sub-select with its alias. It
 * also holds the CROSS APPLY clauses that follow it and the join to the next table.
 */
class QueryContext implements Cloneable {

	private final String catalog;
	private final String schema;
	private final String name;
	private final String alias;
	/**
	 * The join to the next table; that table's own QueryContext carries any join after it.
	 */
	private final JoinClause join;
	private final TokenList<String> hints;
	private final Statement subquery;
	private final TokenList<String> options;
	private final ApplyClause applyChain;

	QueryContext(String name) {
		this(name, null);
	}

	QueryContext(String name, String alias) {
		this(null, null, name, alias, null);
	}

	QueryContext(String catalog, String schema, String name, String alias, JoinClause join) {
		this(catalog, schema, name, alias, join, null, null, null, null, null);
	}

	/**
	 * hints and options are the table's hint and option words; subquery is the sub-select the
	 * reference stands for; applyChain is the first CROSS APPLY clause. Each is null when
	 * absent. columnAliases, the names given to a sub-select's columns, are not kept.
	 */
	QueryContext(String catalog, String schema, String name, String alias, JoinClause join,
			TokenList<String> hints, Statement subquery, TokenList<String> options, ApplyClause applyChain,
			TokenList<String> columnAliases) {
		this.catalog = catalog;
		this.schema = schema;
		this.name = name;
		this.alias = alias;
		this.join = join;
		this.hints = hints;
		this.subquery = subquery;
		this.options = options;
		this.applyChain = applyChain;
	}

	String getCatalog() {
		return catalog;
	}

	String getSchema() {
		return schema;
	}

	String getName() {
		return name;
	}

	/**
	 * Same as getName.
	 */
	String getTableName() {
		return getName();
	}

	String getAlias() {
		return alias;
	}

	boolean hasAlias() {
		return !OperationUtils.isEmpty(alias);
	}

	JoinClause getJoin() {
		return join;
	}

	TokenList<String> getHints() {
		return hints;
	}

	Statement getSubquery() {
		return subquery;
	}

	TokenList<String> getOptions() {
		return options;
	}

	ApplyClause getApplyChain() {
		return applyChain;
	}

	boolean hasCrossApply() {
		return applyChain != null;
	}

	/**
	 * A copy with its own apply chain: each clause's call (with its arguments) and column list are
	 * copied, so editing them leaves this reference as it is.
	 */
	@Override
	public Object clone() {
		// Passes null for columnAliases, which the constructor drops anyway; join, hints, subquery
		// and options are the same objects as in this reference.
		return new QueryContext(catalog, schema, name, alias, join, hints, subquery, options, copy(applyChain),
				null);
	}

	private static ApplyClause copy(ApplyClause a) {
		if (a == null)
			return null;
		// The list is new, but the ColumnDefinition objects in it are shared with the original
		// clause.
		TokenList<ColumnDefinition> columns = new TokenList<>();
		columns.addAll(a.getColumns());
		// Recurses down getNext, so a chain of n clauses gives n nested calls and a copy of the
		// same length.
		return new ApplyClause((FunctionCall) a.getFunction().clone(), a.getAlias(), columns, copy(a.getNext()));
	}
}
