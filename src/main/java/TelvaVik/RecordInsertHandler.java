/*
 * execute initializes, picks a body, and hands the method, URI and body to send. send fills the
 * request, sends it with this object as callback, then calls finish. The update and delete
 * handlers reuse send, recordUri and handleResponse.
 */
package TelvaVik;

/**
 * Inserts one record (op freshbooksadoAlphaInsert): posts the statement's values to the table's
 * list and outputs the new record's Id. A table whose columns carry other:insert paths is written
 * at those paths; any other table at its columns' xPaths.
 */
public class RecordInsertHandler extends FreshbooksQueryHandler implements OperationRunner, ResponseCallback {

	@Override
	public void execute(OperationContext operationContext) throws OperationException {
		initialize(operationContext);
		boolean insertPaths = false;
		for (ColumnMetadata column : columns) {
			// Becomes true once any column has a non-empty other:insert value; a single such
			// column switches the whole body.
			insertPaths = insertPaths || !OperationUtils.isEmpty(column.getOther("other:insert"));
		}
		send("POST", buildUri(context, request), insertPaths ? buildInsertBody() : buildUpdateBody());
	}

	/**
	 * The URI of the record the WHERE clause names with Id = n.
	 */
	protected String recordUri() throws OperationException {
		// The Id comes from the WHERE criteria's id operand, so a statement without one fails
		// here.
		String id = MetadataRegistry.getOperandValue(parser.getStatement().getCriteria(), "id");
		if (OperationUtils.isEmpty(id)) {
			throw new OperationException("", "The Id of the record is required: WHERE Id = n.");
		}
		return buildUri(context, request) + "/" + id;
	}

	/**
	 * Sends the body (none when null) and reports the affected row; the record in the answer is
	 * read where a single GET finds it.
	 */
	protected void send(String method, String url, String body) throws OperationException {
		request.set("url", url);
		request.set("requestType", method);
		request.set("postdata", body);
		// Without singleElementXPath, RepeatElement and entityName are joined as they are: "/r/"
		// and "item" give "/r/item".
		request.set("repeatElementXPath", OperationUtils.isEmpty(request.get("singleElementXPath"))
				? request.get("RepeatElement") + request.get("entityName") : request.get("singleElementXPath"));
		context.sendRequest(new HttpRequestSpec(), request, this);
		finish();
	}

	@Override
	public void handleResponse(ParameterMap response) throws OperationException {
		// Runs for each node of the response, so each node outputs its id and commits one row.
		context.setOutput("Id", response.get("id"));
		context.commitRow();
	}
}
