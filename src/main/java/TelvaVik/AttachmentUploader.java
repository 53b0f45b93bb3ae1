/*
 * Uploads one file as a hand-built multipart/form-data POST to the attachments endpoint. If the
 * upload response yields attachment fields, it then sends a second JSON POST that creates an
 * entity carrying that attachment. execute takes the file either from a disk path argument or from
 * a stream object plus a separate file name, and passes itself to sendRequest as the callback. The
 * fileUpload flag tells handleResponse whether to store the upload's fields in responseParams or
 * to write output for the second request. buildJsonBody then merges those stored fields with the
 * operation's own arguments.
 */
package TelvaVik;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Types;
import java.util.Hashtable;

public class AttachmentUploader extends FreshbooksQueryHandler implements
		OperationRunner, ResponseCallback {
	/**
	 * Filled by handleResponse while the upload request runs. execute checks it afterwards; if the
	 * callback never ran it stays null and no second request is sent.
	 */
	ParameterMap responseParams = null;
	/**
	 * True during the upload. execute sets it to false before the second request, so
	 * handleResponse switches from storing upload fields to emitting output.
	 */
	boolean fileUpload = true;

	@Override
	public void execute(OperationContext operationContext) throws OperationException {
		String downloadFileName = null;
		String fileName = null;
		InputStream theFile = null;
		ByteArrayOutputStream postData;
		String multiPartBoundary;
		String operationName = null;
		String header;
		String footer;
		byte[] headerBytes;
		byte[] contentBytes;
		byte[] footerBytes;

		initialize(operationContext);
		fileName = context.getArgument("Attachment");
		downloadFileName = context.getArgument("FileName");
		theFile = (InputStream) context.getObject("stream:content");

		request.set("uri", context.getArgument("uri")
				+ "uploads/account/{accountid}/attachments");
		String strUrl = buildUri(context, request);

		// A non-empty Attachment argument wins: the file is opened from disk and any
		// stream:content object is discarded. Otherwise the stream and a non-empty FileName are
		// both required, and either one missing throws a "500" OperationException before any
		// request is sent.
		if (!OperationUtils.isEmpty(fileName)) {
			theFile = DiskFileReader.open(context, fileName, 2);
			operationName = context.getArgument("operationName");
			connection.setProperty("diskio", operationName);
		} else {
			if (theFile == null) {
				throw new OperationException("500",
						"FilePath OR (Content AND FileName) is required to execute this Stored Procedure");
			}
			fileName = OperationUtils.valueOrDefault(downloadFileName, "");
			if (OperationUtils.isEmpty(fileName)) {
				throw new OperationException("500",
						"Content AND FileName is required to execute this Stored Procedure");
			}
		}

		// The random suffix keeps the boundary unlikely to occur inside the file bytes. The same
		// string goes into the part header, the footer and the Content-Type header, so all three
		// must stay in step.
		multiPartBoundary = "--------------------------"
				+ OperationUtils.generateId();
		try {
			// mimeTypeFor returns an empty string for unknown extensions, which gives a part
			// header of "Content-Type: " with no value.
			header = "--"
					+ multiPartBoundary
					+ "\r\nContent-Disposition: form-data; name=\"content\"; filename=\""
					+ OperationUtils.encodeFileName(fileName)
					+ "\"\r\nContent-Type: " + mimeTypeFor(OperationUtils.getFileExtension(fileName))
					+ "\r\n\r\n";
		} catch (IOException e) {
			throw new ConnectorRuntimeException(e);
		}
		footer = "\r\n--" + multiPartBoundary + "--\r\n";

		headerBytes = OperationUtils.getBytes(header);
		// The whole file is read into memory and copied again into postData, so upload size is
		// bounded by heap.
		contentBytes = OperationUtils.readBytes(theFile);
		footerBytes = OperationUtils.getBytes(footer);

		postData = new ByteArrayOutputStream();
		postData.write(headerBytes, 0, headerBytes.length);
		postData.write(contentBytes, 0, contentBytes.length);
		postData.write(footerBytes, 0, footerBytes.length);

		request.set("url", strUrl);
		request.set("requestType", "POST");
		request.set("postdata", OperationUtils.bytesToString(
				postData.toByteArray()));
		request.set("repeatElementXPath", "/json/attachment");

		HttpRequestSpec requestInfo = new HttpRequestSpec(context);
		requestInfo.setContentType("multipart/form-data; boundary="
				+ multiPartBoundary);
		requestInfo.setAccept("*/*");
		context.sendRequest(requestInfo, request, this);

		// The second request needs at least one captured key. A null map or an empty map ends
		// execute after the upload.
		if (responseParams != null){
			if (responseParams.keys().length > 0){
				fileUpload = false;
				// The URI switches to the one stored under inserturi. The repeat path becomes
				// /response/result/<entityName> to match the insert response rather than
				// /json/attachment.
				request.set("uri", request.get("inserturi"));
				String strUrl2 = buildUri(context, request);
				request.set("postdata", buildJsonBody(responseParams));
				request.set("url", strUrl2);
				request.set("requestType", "POST");
				request.set("repeatElementXPath", "/"+ "response" +"/"+ "result" + "/"
						+ request.get("entityName"));
				
				HttpRequestSpec requestInfo2 = new HttpRequestSpec();
				context.sendRequest(requestInfo2, request, this);
											
			}
		}
	}

	/**
	 * Builds the insert body from the operation's field metadata. Each field with a non-empty
	 * value in request is written to /json/<entityName>/<xPath> and converted according to its SQL
	 * type. Fields named attachment, filename or content, in any case, are not sent as themselves;
	 * each one instead writes the captured upload fields as a JSON object under
	 * /json/<entityName>/attachment.
	 */
	private String buildJsonBody(ParameterMap params) throws OperationException{
		JsonPayloadBuilder json = new JsonPayloadBuilder();
		FieldDefinition[] argFields = MetadataRegistry.getFields(context, request.get("operationName"));
		for (FieldDefinition field : argFields) {
			String fieldName = field.getName();
			String fieldValue = request.get(fieldName);
			if(!OperationUtils.isEmpty(fieldValue)){
				if (!(OperationUtils.equalsIgnoreCase(fieldName, "attachment")
						|| OperationUtils.equalsIgnoreCase(fieldName, "filename") || OperationUtils
						.equalsIgnoreCase(fieldName, "content"))){
					int fieldType = field.getType();
					int payloadType = MetadataRegistry.toPayloadType(field.getType(),
							PayloadType.STRING);
					// DECIMAL is always sent as a string, whatever toPayloadType returned.
					if (fieldType == Types.DECIMAL) {
						payloadType = PayloadType.STRING;
					}
					// Aggregate fields carry raw JSON, so buildRawBody embeds them as JSON rather
					// than as quoted text.
					if (OperationUtils.parseBoolean(field
							.getAttribute("other:aggregate"), false)) {
						json.add("/json/" + request.get("entityName") + "/"
								+ field.getAttribute("other:xPath"),
								buildRawBody(fieldValue), PayloadType.JSON);
					} else if (fieldType == Types.DATE) {
						// DATE values are parsed with the default date format and sent as
						// yyyy-MM-dd.
						String newValue = OperationUtils.formatDate(
								OperationUtils.parseDate(fieldValue,
										OperationUtils.defaultDateFormat()), "yyyy-MM-dd");
						json.add(
								"/json/" + request.get("entityName") + "/"
										+ field.getAttribute("other:xPath"),
								newValue, payloadType);
					} else if (fieldType == Types.TIME) {
						// TIME values keep both date and time, sent as yyyy-MM-dd HH:mm:ss.
						String newValue = OperationUtils.formatDate(
								OperationUtils.parseDate(fieldValue,
										OperationUtils.defaultDateFormat()),
								"yyyy-MM-dd HH:mm:ss");
						json.add(
								"/json/" + request.get("entityName") + "/"
										+ field.getAttribute("other:xPath"),
								newValue, payloadType);
					} else {
						json.add(
								"/json/" + request.get("entityName") + "/"
										+ field.getAttribute("other:xPath"),
								fieldValue, payloadType);
					}
				} else {
					json.add("/json/" + request.get("entityName") + "/"
							+ "attachment", buildJsonFromParams(params), PayloadType.JSON);	
				}
			}
		}
		return json.toString();
	}
	
	/**
	 * Writes every captured key as a top-level string property. For example, keys uuid and jwt
	 * give an object with just those two string fields.
	 */
	private String buildJsonFromParams(ParameterMap params)
			throws OperationException {
		JsonPayloadBuilder json = new JsonPayloadBuilder();

		String[] keys = params.keys();
		for (String key : keys) {
			String value = params.get(key);

			json.add("/json/" + key, value, PayloadType.STRING);
		}
		return json.toString();
	}	

	@Override
	public String isCrudOperation() {
		return null;
	}

	/**
	 * The lookup is case-insensitive, and its keys include the leading dot, so ".PNG" gives
	 * image/png. Any extension that is not listed, such as ".docx", gives "".
	 */
	private String mimeTypeFor(String fileExtension){
		Hashtable<String, String> mimeTypes = new Hashtable<String, String>();
		mimeTypes.put(".xlsx",
				"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
		mimeTypes.put(".xls", "application/vnd.ms-excel");
		mimeTypes.put(".csv","text/csv");
		mimeTypes.put(".jpeg", "image/jpeg");
		mimeTypes.put(".jpg", "image/jpeg");
		mimeTypes.put(".png", "image/png");
		mimeTypes.put(".txt", "text/plain");
		mimeTypes.put(".pdf", "application/pdf");
		mimeTypes.put(".xml", "text/xml");
		mimeTypes.put(".zip", "application/zip");

		if (mimeTypes.containsKey(OperationUtils.toLowerCase(fileExtension))){
			return mimeTypes.get(OperationUtils.toLowerCase(fileExtension));
		} else {
			return "";
		}
	}

	@Override
	public void handleResponse(ParameterMap response) throws OperationException {
		// In the upload phase each call replaces responseParams with a new map of five fields, so
		// only the last response's values are kept. In the insert phase each response becomes one
		// committed output row with its id and Success set to True.
		if (fileUpload) {
			responseParams = context.newParameterMap();
			responseParams.set("filename", response.get("filename"));
			responseParams.set("jwt", response.get("jwt"));
			responseParams.set("media_type", response.get("media_type"));
			responseParams.set("uuid", response.get("uuid"));
			responseParams.set("public_id", response.get("public_id"));
		} else {
			context.setOutput("Id", response.get("id"));
			context.setOutput("Success", "True");
			context.commitRow();
		}		
	}

}
