/*
 * Rows arrive through onRow, one call each; getSummary returns a String.
 */
package TelvaVik;

/**
 * Receives the rows of a response one by one.
 */
public interface ResponseHandler {

	void onRow(ResponseRow row) throws OperationException;

	String getSummary();
}
