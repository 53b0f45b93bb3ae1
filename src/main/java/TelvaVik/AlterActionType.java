/*
 * Lists the three column actions of ALTER TABLE; keyword holds the SQL words that
 * ColumnAlterAction.keyword returns.
 */
package TelvaVik;

/**
 * The kind of a column action, with the words that open it in SQL.
 */
enum AlterActionType {
	ADD_COLUMN("ADD"), ALTER_COLUMN("ALTER COLUMN"), DROP_COLUMN("DROP COLUMN");

	final String keyword;

	AlterActionType(String keyword) {
		this.keyword = keyword;
	}
}
