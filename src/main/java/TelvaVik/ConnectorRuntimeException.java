/*
 * Unchecked exception; the form that takes a cause also reuses the cause's message.
 */
package TelvaVik;

/**
 * Unchecked error of the connector.
 */
public class ConnectorRuntimeException extends RuntimeException {

	public ConnectorRuntimeException(String message) {
		super(message);
	}

	public ConnectorRuntimeException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
