/*
 * The kinds a Statement subclass reports through getType.
 */
package TelvaVik;

/**
 * The kind of a parsed statement. EXEC runs a stored operation.
 */
enum StatementType {
	SELECT, INSERT, UPDATE, DELETE, EXEC, ALTER
}
