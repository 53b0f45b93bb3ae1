/*
 * next() advances the cursor; columnIndex gives the index that hasValue and getString take.
 */
package TelvaVik;

/**
 * Rows read by a QueryExecutor, walked with next().
 */
public interface QueryResult {

	int size();

	boolean next();

	int columnIndex(String name);

	boolean hasValue(int index);

	String getString(int index);
}
