package TelvaVik;

/**
 * A table reference: the table's name and its alias, if any.
 */
class QueryContext {

	private final String name;
	private final String alias;

	QueryContext(String name) {
		this(name, null);
	}

	QueryContext(String name, String alias) {
		this.name = name;
		this.alias = alias;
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
}
