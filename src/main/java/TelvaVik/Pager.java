/*
 * Created from a statement, then bound to table metadata, then built. getQuery reads the bound
 * table, so bind must come first, and maxRows stays -1 unless build finds a SELECT.
 */
package TelvaVik;

/**
 * The paging of one statement over its table: the table it pages through and the row limit.
 */
public class Pager {

	String tableName;
	private Statement statement;
	private TableMetadata table;
	private int maxRows = -1;

	Pager(Statement statement) {
		this.statement = statement;
		// Copied from the statement when the pager is created; bind does not change it.
		tableName = statement.getTableName();
	}

	void bind(TableMetadata table) {
		this.table = table;
	}

	/**
	 * Reads the row limit: a SELECT's LIMIT, none otherwise.
	 */
	void build() {
		if (statement instanceof SelectStatement) {
			maxRows = ((SelectStatement) statement).getLimit();
		}
	}

	/**
	 * The name of the table the cursor pages through.
	 */
	String getQuery() {
		return table.getName();
	}

	/**
	 * The LIMIT row count; -1 without LIMIT.
	 */
	int getMaxRows() {
		return maxRows;
	}
}
