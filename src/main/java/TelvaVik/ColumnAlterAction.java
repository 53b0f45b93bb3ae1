/*
 * Pairs an action type with the column definitions it applies to; AddColumnAction extends it with
 * optional keywords.
 */
package TelvaVik;

/**
 * An ALTER TABLE action on columns: ADD, ALTER COLUMN or DROP COLUMN.
 */
class ColumnAlterAction implements AlterAction {

	private final AlterActionType actionType;
	private final TokenList<ColumnDefinition> columns;

	ColumnAlterAction(AlterActionType actionType, TokenList<ColumnDefinition> columns) {
		this.actionType = actionType;
		this.columns = columns;
	}

	AlterActionType getActionType() {
		return actionType;
	}

	TokenList<ColumnDefinition> getColumns() {
		return columns;
	}

	/**
	 * The words that open the action in SQL, e.g. "DROP COLUMN".
	 */
	String keyword() {
		// Subclasses append to this result, so it begins any longer opening.
		return actionType.keyword;
	}
}
