/*
 * Entry point the host calls with the context of one operation.
 */
package TelvaVik;

/**
 * A handler the host runs for one operation.
 */
public interface OperationRunner {

	void execute(OperationContext context) throws OperationException;
}
