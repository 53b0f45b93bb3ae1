/*
 * Always sends the update body, even where the insert handler would choose insert paths, and
 * outputs the Id through the inherited response handling.
 */
package TelvaVik;

/**
 * Updates one record (op freshbooksadoAlphaUpdate): puts the statement's values to the record
 * that WHERE Id = n names.
 */
public class RecordUpdateHandler extends RecordInsertHandler {

	@Override
	public void execute(OperationContext operationContext) throws OperationException {
		initialize(operationContext);
		send("PUT", recordUri(), buildUpdateBody());
	}
}
