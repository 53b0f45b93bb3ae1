package TelvaVik;

import java.util.List;

/**
 * What runs a statement for a QueryRewriter; the caller hands it in.
 */
interface ExecutionContext {

	/**
	 * Runs the statement and gives its rows.
	 */
	List<Object[]> execute(Statement statement) throws Exception;
}
