/*
 * Defines what a handler may ask of the host for one operation: request values, attributes, HTTP
 * execution and output rows. The host implements the plain methods. The default methods are
 * aliases, except sendRequest, which is built on the array form of execute.
 */
package TelvaVik;

/**
 * What the host hands a handler for one operation: the request, its attributes ("query",
 * "connection", "stream:content"), the HTTP calls and the output rows.
 */
public interface OperationContext {

	/**
	 * The request of this operation: the statement's or the call's own values.
	 */
	ParameterMap getParameters();

	/**
	 * The values the operation's script sets; the handler merges them into the request.
	 */
	ParameterMap getSourceParameters();

	ParameterMap newParameterMap();

	Object getAttribute(String name);

	default Object getObject(String name) {
		return getAttribute(name);
	}

	default String getArgument(String name) {
		return getParameters().get(name);
	}

	/**
	 * Sends the request and returns one map per node at repeatElementXPath.
	 */
	ParameterMap[] execute(HttpRequestSpec spec, ParameterMap request) throws OperationException;

	/**
	 * Sends the request and hands each row to the handler, with the output row pre-filled.
	 */
	void execute(HttpRequestSpec spec, ParameterMap request, ResponseHandler handler) throws OperationException;

	default void sendRequest(HttpRequestSpec spec, ParameterMap request, ResponseCallback callback)
			throws OperationException {
		// All rows are fetched before the first callback, so a failed request calls back nothing.
		for (ParameterMap row : execute(spec, request)) {
			callback.handleResponse(row);
		}
	}

	void setOutput(String name, String value);

	default void setColumn(String name, String value) {
		setOutput(name, value);
	}

	void commitRow();

	default void emitRow() {
		commitRow();
	}

	void flush();
}
