/*
 * Drives inserts, updates, deletes and stored-procedure calls through FreshBooksHost against a
 * local FreshBooksApiStub, then reads the results back by SQL or by a raw HTTP GET to the stub.
 * Each test gets a freshly started stub and host from start, and stop shuts the stub down, so ids
 * assigned in one test never carry into another. The stub's seed data is why a new client comes
 * back as Id 6 and a new expense as Id 5. The static body helper bypasses the stub and captures
 * the JSON body a write handler would send.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FreshBooksWriteTest {

	FreshBooksApiStub api;
	FreshBooksHost host;

	@BeforeEach
	void start() throws Exception {
		api = new FreshBooksApiStub(0);
		api.start();
		// The host is pointed at the stub's base URL, which is only known after api.start(), so
		// the host must be built after it. Map.of is immutable, so the settings are copied into a
		// HashMap before the host receives them.
		host = new FreshBooksHost(new HashMap<String, String>(Map.of("freshbooks.url", api.getBaseUrl(), "OAuthAccessToken", "t0k")));
	}

	@AfterEach
	void stop() {
		api.stop();
	}

	List<Map<String, String>> run(String sql) throws Exception {
		return host.run(sql);
	}

	/**
	 * Expects any exception from the statement and returns its message, so tests compare exact
	 * error texts.
	 */
	String error(String sql) {
		return assertThrows(Exception.class, () -> host.run(sql)).getMessage();
	}

	/**
	 * Reads a record straight from the stub over HTTP with the same bearer token, bypassing the
	 * SQL layer, and unwraps response.result. Tests use it to check fields that SELECT does not
	 * expose, such as attachment details.
	 */
	JSONObject record(String path) throws Exception {
		HttpRequest get = HttpRequest.newBuilder(URI.create(api.getBaseUrl() + "/accounting/account/AbC123/" + path))
				.header("Authorization", "Bearer t0k").build();
		String body = HttpClient.newHttpClient().send(get, HttpResponse.BodyHandlers.ofString()).body();
		return new JSONObject(body).getJSONObject("response").getJSONObject("result");
	}

	static String body(String sql, String table) throws Exception {
		// Statements starting with upper-case INSERT get RecordInsertHandler and all others get
		// RecordUpdateHandler. The Recorder from FreshBooksSelectTest runs that handler, and its
		// recorded postdata parameter is the JSON body that would have been sent.
		return new FreshBooksSelectTest.Recorder(sql, table).run(sql.startsWith("INSERT") ? new RecordInsertHandler() : new RecordUpdateHandler())
				.request.get("postdata");
	}

	@Test
	void insertPrintsTheNewIdAndSelectFindsIt() throws Exception {
		// The insert answers with two rows: the new Id, then the affected-row count. The SQL
		// column FName reads back as FirstName.
		assertEquals(List.of(Map.of("Id", "6"), Map.of("@affectedrows", "1")),
				run("INSERT INTO Clients (FName, LName, Email, Organization) VALUES ('Ann', 'Lee', 'ann@example.com', 'Lee Ltd')"));
		assertEquals(List.of(Map.of("FirstName", "Ann", "Organization", "Lee Ltd")), run("SELECT FirstName, Organization FROM Clients WHERE Id = 6"));

		run("INSERT INTO Expenses (Amount, CategoryId, Date, StaffId) VALUES (12.5, 11, '2026-03-01 10:00', 2)");
		// The time of day in the inserted Date is not kept, so the value reads back as the date
		// alone. The numbers come back as text.
		assertEquals(List.of(Map.of("Amount", "12.5", "CategoryId", "11", "Date", "2026-03-01", "StaffId", "2")),
				run("SELECT Amount, CategoryId, Date, StaffId FROM Expenses WHERE Id = 5"));
	}

	@Test
	void deleteRemovesTheRecord() throws Exception {
		run("DELETE FROM Clients WHERE Id = 3");
		assertTrue(run("SELECT Id FROM Clients WHERE Id = 3").isEmpty());
		// Five seeded clients minus the deleted one leave four.
		assertEquals(4, run("SELECT Id FROM Clients").size());
		// A DELETE without WHERE Id = n is refused with this message.
		assertEquals("The Id of the record is required: WHERE Id = n.", error("DELETE FROM Clients"));
	}

	@Test
	void updateChangesAColumnAndRefusesReadOnlyOnes() throws Exception {
		run("UPDATE Clients SET Organization = 'New' WHERE Id = 1");
		assertEquals(List.of(Map.of("Organization", "New")), run("SELECT Organization FROM Clients WHERE Id = 1"));
		// Every read-only column named in SET is listed in statement order, and the writable
		// Organization is left out of the message.
		assertEquals("Id, Level are read-only columns that can not be inserted.",
				error("UPDATE Clients SET Id = 4, Organization = 'x', Level = 2 WHERE Id = 1"));
	}

	@Test
	void nonAsciiTextIsReadBackAsWritten() throws Exception {
		// Non-ASCII letters and a comma inside the value must survive the request body and the
		// stub unchanged.
		run("INSERT INTO Clients (FName, Organization) VALUES ('Zoë', 'Fjærland Båt, Łódź')");
		assertEquals(List.of(Map.of("FirstName", "Zoë", "Organization", "Fjærland Båt, Łódź")),
				run("SELECT FirstName, Organization FROM Clients WHERE Id = 6"));
	}

	@Test
	void aTempTableNeverFilledIsAnErrorAndTheLinesStay() throws Exception {
		// Naming a temp table that no INSERT has filled is an error, and the count that follows
		// shows the invoice's two existing lines are still there.
		assertEquals("Table 'InvoicesLineItems#TEMP' does not exist.",
				error("UPDATE Invoices SET LinesAggregate = 'InvoicesLineItems#TEMP' WHERE Id = 1"));
		assertEquals(2, run("SELECT Name FROM InvoicesLineItems WHERE Id = 1").size());
	}

	@Test
	void linesAggregateTakesJsonOrATempTable() throws Exception {
		// A JSON array replaces the invoice's lines, and the stored amount is qty times unit cost:
		// 2 × 10.00 = 20.00.
		run("UPDATE Invoices SET LinesAggregate = '[{\"name\":\"A\",\"qty\":2,\"unit_cost\":{\"amount\":\"10.00\"}}]' WHERE Id = 1");
		assertEquals(List.of(Map.of("Name", "A", "Amount", "20.00")), run("SELECT Name, Amount FROM InvoicesLineItems WHERE Id = 1"));

		// Rows inserted into InvoicesLineItems#TEMP become invoice 2's lines once the UPDATE names
		// that table: 3 × 5 = 15.00 and 1 × 7.5 = 7.50.
		run("INSERT INTO InvoicesLineItems#TEMP (Name, Quantity, UnitCostAmount) VALUES ('B', 3, 5)");
		run("INSERT INTO InvoicesLineItems#TEMP (Name, Quantity, UnitCostAmount) VALUES ('C', 1, 7.5)");
		run("UPDATE Invoices SET LinesAggregate = 'InvoicesLineItems#TEMP' WHERE Id = 2");
		assertEquals(List.of(Map.of("InvoiceId", "2", "Name", "B", "Amount", "15.00"), Map.of("InvoiceId", "2", "Name", "C", "Amount", "7.50")),
				run("SELECT InvoiceId, Name, Amount FROM InvoicesLineItems WHERE Id = 2"));

		// A value that is neither JSON nor exactly one #TEMP table name is rejected, so plain text
		// fails and so does a value holding #TEMP twice.
		assertEquals("The value inserted for Aggregate column is not valid", error("UPDATE Invoices SET LinesAggregate = 'lines' WHERE Id = 1"));
		assertEquals("The value inserted for Aggregate column is not valid",
				error("UPDATE Invoices SET LinesAggregate = 'a#TEMPb#TEMP' WHERE Id = 1"));
	}

	@Test
	void createExpenseWithAttachmentUploadsTheFileThenCreatesTheExpense(@TempDir Path dir) throws Exception {
		// The bytes mix a zero, 0xff and a CR LF pair, so any text decoding or line-ending change
		// during upload would show up in lastUpload.
		byte[] bytes = { 'P', 'D', 'F', 0, (byte) 0xff, '\r', '\n', 7 };
		Path file = Files.write(dir.resolve("receipt.pdf"), bytes);
		// The procedure reports the new expense Id and Success. The attachment's file name and
		// media type come from the file, and its uuid equals UUID.nameUUIDFromBytes of the
		// content.
		assertEquals(List.of(Map.of("Id", "5", "Success", "True")), run("EXEC CreateExpenseWithAttachment Attachment = '" + file
				+ "', CategoryId = 12, StaffId = 1, Amount = 99.5, Date = '2026-05-05'"));
		assertArrayEquals(bytes, api.lastUpload());
		JSONObject expense = record("expenses/expenses/5").getJSONObject("expense");
		assertEquals(12, expense.get("categoryid"));
		assertEquals("2026-05-05", expense.get("date"));
		JSONObject attachment = expense.getJSONObject("attachment");
		assertEquals("receipt.pdf", attachment.get("filename"));
		assertEquals("application/pdf", attachment.get("media_type"));
		assertEquals(UUID.nameUUIDFromBytes(bytes).toString(), attachment.get("uuid"));

		// Content together with FileName takes the place of a file path, and the media type
		// follows the .txt name.
		run("EXEC CreateExpenseWithAttachment Content = 'hello', FileName = 'note.txt', CategoryId = 12, StaffId = 1");
		assertEquals("hello", new String(api.lastUpload()));
		assertEquals("text/plain", record("expenses/expenses/6").getJSONObject("expense").getJSONObject("attachment").get("media_type"));

		// With neither source the first message appears. Content without FileName gets the
		// narrower second message.
		assertEquals("FilePath OR (Content AND FileName) is required to execute this Stored Procedure",
				error("EXEC CreateExpenseWithAttachment CategoryId = 12, StaffId = 1"));
		assertEquals("Content AND FileName is required to execute this Stored Procedure",
				error("EXEC CreateExpenseWithAttachment Content = 'x', CategoryId = 12, StaffId = 1"));

		// The invoice procedure takes the same Attachment parameter and creates invoice 6.
		run("EXEC CreateInvoiceWithAttachment Attachment = '" + file + "', CustomerId = 2, CreateDate = '2026-07-01'");
		JSONObject invoice = record("invoices/invoices/6").getJSONObject("invoice");
		assertEquals(2, invoice.get("customerid"));
		assertEquals("receipt.pdf", invoice.getJSONObject("attachment").get("filename"));
	}

	@Test
	void cachedRowsAreFetchedAgainOnRefresh() throws Exception {
		OperationContext ctx = host.newContext();
		// The parameters give the CachingHandler a GET on the clients endpoint and the path of the
		// repeated element in the JSON response.
		ctx.getParameters().set("url", api.getBaseUrl() + "/accounting/account/AbC123/users/clients");
		ctx.getParameters().set("requestType", "GET");
		ctx.getParameters().set("token", "t0k");
		ctx.getParameters().set("repeatElementXPath", "/response/result/clients");
		CachingHandler handler = new CachingHandler();
		handler.initCache(ctx);
		assertEquals(5, handler.getRows().length);
		// The insert goes through the host, not the handler, so the cached rows stay at five until
		// refresh fetches them again. The new row then sits at index 5 under the API's own
		// lower-case field name.
		run("INSERT INTO Clients (Organization) VALUES ('Fresh Co')");
		assertEquals(5, handler.getRows().length);
		handler.refresh();
		assertEquals("Fresh Co", handler.getRows()[5].get("organization"));
	}

	@Test
	void bodiesAreTypedByColumn() throws Exception {
		// The UPDATE body types each value by its column: Date loses its time, Amount becomes an
		// object holding a string, CategoryId a number, the text 'false' a boolean and Notes a
		// string. similar ignores key order, and the failure message shows the actual JSON.
		JSONObject update = new JSONObject(body("UPDATE Expenses SET Date = '2026-03-01 10:00', Amount = 12.5, CategoryId = 11,"
				+ " HasReceipt = 'false', Notes = 'n' WHERE Id = 1", "Expenses"));
		assertTrue(update.similar(new JSONObject("{\"expense\":{\"date\":\"2026-03-01\",\"amount\":{\"amount\":\"12.5\"},"
				+ "\"categoryid\":11,\"has_receipt\":false,\"notes\":\"n\"}}")), update.toString());

		// In an INSERT body the Notes value is left out, while the other columns keep the same
		// typing, with Amount 3 sent as "3".
		JSONObject insert = new JSONObject(body("INSERT INTO Expenses (Amount, CategoryId, Date, StaffId, Notes)"
				+ " VALUES (3, 11, '2026-04-02', 2, 'left out')", "Expenses"));
		assertTrue(insert.similar(new JSONObject("{\"expense\":{\"amount\":{\"amount\":\"3\"},\"categoryid\":11,"
				+ "\"date\":\"2026-04-02\",\"staffid\":2}}")), insert.toString());

		// A JSON LinesAggregate is embedded as an array with its numbers kept as numbers, not as
		// one quoted string.
		JSONObject lines = new JSONObject(body("UPDATE Invoices SET LinesAggregate = '[{\"qty\":1}]' WHERE Id = 1", "Invoices"));
		assertEquals(1, lines.getJSONObject("invoice").getJSONArray("lines").getJSONObject(0).get("qty"));
	}

	@Test
	void finishReportsTheAffectedRowOnce() throws Exception {
		RecordDeleteHandler handler = new RecordDeleteHandler();
		FreshBooksSelectTest.Recorder r = new FreshBooksSelectTest.Recorder("DELETE FROM Clients WHERE Id = 2", "Clients").run(handler);
		// finish is called by hand after run, and the affected-row output must still appear only
		// once. A delete sends DELETE with no postdata.
		handler.finish();
		assertEquals(1, r.outputs.stream().filter(o -> o.equals("@affectedrows=1")).count());
		assertEquals("DELETE", r.request.get("requestType"));
		assertNull(r.request.get("postdata"));
	}
}
