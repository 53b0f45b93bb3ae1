/*
 * Holds only constants: the name of the function the rewritten call uses and the error text for a
 * clause whose SQL could not be written.
 */
package TelvaVik;

/**
 * The call a CROSS APPLY clause with declared columns is rewritten to: FUNCTION_NAME(OUTPARNUM =
 * n, P1 = 'alias.column', ..., INPARNUM = m, the clause's arguments, CA = 'the clause's SQL').
 */
class StoredProcedureApply {

	static final String FUNCTION_NAME = "STORED_PROCEDURE_APPLY";

	static final String MISSING_SQL_ERROR = "The SQL of the CROSS APPLY clause could not be written.";

	private StoredProcedureApply() {
	}
}
