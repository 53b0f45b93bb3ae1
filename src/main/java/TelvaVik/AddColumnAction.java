/*
 * An ALTER TABLE ADD action whose opening words include the optional COLUMN and IF NOT EXISTS
 * keywords as they were written.
 */
package TelvaVik;

/**
 * ADD [COLUMN] [IF NOT EXISTS] column-def, ...
 */
class AddColumnAction extends ColumnAlterAction {

	private final boolean column;
	private final boolean ifNotExists;

	/**
	 * column: the COLUMN keyword is written; ifNotExists: IF NOT EXISTS is written.
	 */
	AddColumnAction(TokenList<ColumnDefinition> columns, boolean column, boolean ifNotExists) {
		super(AlterActionType.ADD_COLUMN, columns);
		this.column = column;
		this.ifNotExists = ifNotExists;
	}

	@Override
	String keyword() {
		// With both flags set this gives "ADD COLUMN IF NOT EXISTS"; with neither, just "ADD".
		return super.keyword() + (column ? " COLUMN" : "") + (ifNotExists ? " IF NOT EXISTS" : "");
	}
}
