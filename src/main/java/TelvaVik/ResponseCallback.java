/*
 * isCrudOperation returns null unless an implementer overrides it.
 */
package TelvaVik;

/**
 * Receives each node of a response as a map of its values.
 */
public interface ResponseCallback {

	void handleResponse(ParameterMap response) throws OperationException;

	default String isCrudOperation() {
		return null;
	}
}
