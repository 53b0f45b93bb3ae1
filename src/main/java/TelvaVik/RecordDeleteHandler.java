/*
 * Reuses the insert handler's setup, record URI and response handling, but sends DELETE with no
 * body to the record's URI.
 */
package TelvaVik;

/**
 * Deletes one record (op freshbooksadoAlphaDelete): the record that WHERE Id = n names.
 */
public class RecordDeleteHandler extends RecordInsertHandler {

	@Override
	public void execute(OperationContext operationContext) throws OperationException {
		initialize(operationContext);
		send("DELETE", recordUri(), null);
	}
}
