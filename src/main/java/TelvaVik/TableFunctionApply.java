/*
 * Holds only the name of the wrapper function used in the rewritten call.
 */
package TelvaVik;

/**
 * The call a CROSS APPLY clause without declared columns is rewritten to: FUNCTION_NAME(fn(args)).
 */
class TableFunctionApply {

	static final String FUNCTION_NAME = "TABLE_FUNCTION_APPLY";

	private TableFunctionApply() {
	}
}
