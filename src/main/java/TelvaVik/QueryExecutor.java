/*
 * Takes a table reference and returns its rows as a cursor.
 */
package TelvaVik;

/**
 * Reads a table kept by the connection.
 */
public interface QueryExecutor {

	QueryResult execute(QueryContext table) throws OperationException;
}
