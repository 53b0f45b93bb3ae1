/*
 * Keeps the rows from the last fetch; the array is empty before the first fetch.
 */
package TelvaVik;

/**
 * The rows of a context's request, as last fetched. It is made for the context whose handler
 * keeps it.
 */
public class OperationCache {

	private ParameterMap[] rows = new ParameterMap[0];

	public OperationCache(OperationContext context) {
	}

	/**
	 * Sends the context's request and keeps its rows.
	 */
	public void fetch(OperationContext context) throws OperationException {
		// Each fetch replaces the rows and uses a default JSON request spec.
		rows = context.execute(new HttpRequestSpec(), context.getParameters());
	}

	public ParameterMap[] getRows() {
		return rows;
	}
}
