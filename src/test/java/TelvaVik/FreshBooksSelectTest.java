/*
 * Tests reading through FreshBooksHost in two ways. The first group runs SELECT statements end to
 * end against FreshBooksApiStub, started once for the class, and checks the returned rows: paging,
 * LIMIT, single-record reads, WHERE filtering on the rows, line items, reports and the account and
 * business ids. The second group drives PaginatedRowsHandler directly through Recorder, an
 * OperationContext that answers from memory, and checks the request it builds: URL, element paths,
 * rows@next paging state and the id placeholders.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FreshBooksSelectTest {

	static FreshBooksApiStub api;

	@BeforeAll
	static void start() throws Exception {
		api = new FreshBooksApiStub(0);
		api.start();
	}

	@AfterAll
	static void stop() {
		api.stop();
	}

	static List<Map<String, String>> run(String sql, String... settings) throws Exception {
		// Copied into a HashMap because Map.of refuses nulls, and the missing-token test passes
		// null as a setting value.
		Map<String, String> s = new HashMap<String, String>(Map.of("freshbooks.url", api.getBaseUrl(), "OAuthAccessToken", "t0k"));
		for (int i = 0; i < settings.length; i += 2) {
			s.put(settings[i], settings[i + 1]);
		}
		return new FreshBooksHost(s).run(sql);
	}

	static List<String> column(List<Map<String, String>> rows, String name) {
		List<String> values = new ArrayList<String>();
		rows.forEach(r -> values.add(r.get(name)));
		return values;
	}

	@Test
	void selectAllPagesThroughEveryClientAndLimitStops() throws Exception {
		// At 2 per page the five clients span three pages and all come back in order; LIMIT 3 ends
		// the read partway through the second page.
		List<Map<String, String>> rows = run("SELECT * FROM Clients", "pagesize", "2");
		assertEquals(List.of("1", "2", "3", "4", "5"), column(rows, "Id"));
		assertEquals("Northwind Traders", rows.get(0).get("Organization"));
		assertEquals(List.of("1", "2", "3"), column(run("SELECT Id FROM Clients LIMIT 3", "pagesize", "2"), "Id"));
	}

	@Test
	void selectByIdReadsOneRecordAndAMissingOneGivesNoRows() throws Exception {
		assertEquals(List.of(Map.of("Id", "2", "Organization", "Blue Fjord Ltd")),
				run("SELECT Id, Organization FROM Clients WHERE Id = 2"));
		assertTrue(run("SELECT Id FROM Clients WHERE Id = 99").isEmpty());
	}

	@Test
	void theWhereIsAppliedToTheRows() throws Exception {
		assertEquals(List.of(Map.of("Id", "4")), run("SELECT Id FROM Clients WHERE Organization = 'Delta Works'"));
		// Id 4 matches the first branch and 1 and 2 the NOT branch; 3 and 5 match neither, so the
		// whole condition decides each row.
		assertEquals(List.of("1", "2", "4"), column(run("SELECT Id FROM Clients WHERE Id = 4 OR NOT Id > 2"), "Id"));
		// LIMIT counts rows after the filter: 3, 4 and 5 pass Id > 2, and only the first two are
		// kept.
		assertEquals(List.of("3", "4"), column(run("SELECT Id FROM Clients WHERE Id > 2 LIMIT 2"), "Id"));
	}

	@Test
	void lineItemsGiveOneRowPerLine() throws Exception {
		List<Map<String, String>> rows = run("SELECT InvoiceId, Description, Amount FROM InvoicesLineItems");
		// Invoice 1 has two lines, so it appears twice; each line is its own row.
		assertEquals(List.of("1", "1", "2", "3", "4", "5"), column(rows, "InvoiceId"));
		assertEquals("Homepage layout", rows.get(0).get("Description"));
		assertEquals("250.00", rows.get(1).get("Amount"));
	}

	@Test
	void profitLossGivesOneRowPerPeriod() throws Exception {
		List<Map<String, String>> rows = run("SELECT * FROM ProfitLossReport WHERE StartDate = '2026-01-01' AND EndDate = '2026-12-31'");
		// The range yields four periods, one row each, and the last period's ToDate is today
		// rather than the end of the range.
		assertEquals(List.of("2026-01-01", "2026-04-01", "2026-07-01", "2026-10-01"), column(rows, "FromDate"));
		assertEquals("2026-04-01", rows.get(0).get("ToDate"));
		assertEquals(LocalDate.now().toString(), rows.get(3).get("ToDate"));
		assertEquals("1230.00", rows.get(0).get("IncomesAmount"));
		assertEquals("-189.00", rows.get(2).get("ProfitsAmount"));

		// With no range given, a single period from yesterday to today comes back.
		rows = run("SELECT FromDate, ToDate FROM ProfitLossReport");
		assertEquals(List.of(Map.of("FromDate", LocalDate.now().minusDays(1).toString(), "ToDate", LocalDate.now().toString())), rows);
	}

	@Test
	void reportDateRangeTakesTheMissingEndFromTheOther() throws Exception {
		// Given only EndDate, FromDate is the day before it; given only StartDate, ToDate is
		// today.
		assertEquals(List.of("2026-06-29"), column(run("SELECT FromDate FROM ProfitLossReport WHERE EndDate = '2026-06-30'"), "FromDate"));
		List<Map<String, String>> rows = run("SELECT FromDate, ToDate FROM ProfitLossReport WHERE StartDate = '2026-10-01'");
		assertEquals(List.of(Map.of("FromDate", "2026-10-01", "ToDate", LocalDate.now().toString())), rows);
	}

	@Test
	void accountsAgingGivesOneRowPerAccount() throws Exception {
		List<Map<String, String>> rows = run("SELECT UserId, Fname, AccountTotalAmount, CurrencyCode FROM AccountsAgingReport");
		assertEquals(List.of("2", "3", "4"), column(rows, "UserId"));
		assertEquals(List.of("101.60", "504.00", "256.80"), column(rows, "AccountTotalAmount"));
		assertEquals("USD", rows.get(2).get("CurrencyCode"));
	}

	@Test
	void businessIdComesFromTheUserLookup() throws Exception {
		// An Id made of two parts joined by | selects by its second part, 2 here; 77 is also the
		// Id that IdentityInfo reports.
		assertEquals(List.of("Website redesign", "Brand book"), column(run("SELECT Title FROM Projects"), "Title"));
		assertEquals(List.of("Brand book"), column(run("SELECT Title FROM Projects WHERE Id = '77|2'"), "Title"));
		assertEquals(List.of(Map.of("Id", "77", "Name", "Telva Studio", "AccountId", "AbC123")), run("SELECT * FROM IdentityInfo"));
	}

	@Test
	void configuredAccountIdIsUsedInsteadOfTheLookup() throws Exception {
		// With accountid set, the matching account still finds client 2, while an account the stub
		// does not know gives no rows.
		assertEquals(List.of("2"), column(run("SELECT Id FROM Clients WHERE Id = 2", "accountid", "AbC123"), "Id"));
		assertTrue(run("SELECT Id FROM Clients", "accountid", "Nope").isEmpty());
		assertEquals(List.of("Telva Studio"), column(run("SELECT Name FROM Systems", "accountid", "AbC123"), "Name"));
	}

	@Test
	void aMissingTokenIsAClearError() {
		// A null token reaches the host as a missing setting, and the error text names the bearer
		// token.
		Exception e = assertThrows(OperationException.class, () -> run("SELECT * FROM Clients", "OAuthAccessToken", null));
		assertTrue(e.getMessage().contains("bearer token"), e.getMessage());
	}

	/**
	 * Runs PaginatedRowsHandler against a context that keeps the request and answers with given rows.
	 */
	static class Recorder implements OperationContext {
		final SqlParser parser;
		/**
		 * Filled in the constructor from the table script's attr and value pairs, so the handler
		 * sees the script's settings.
		 */
		final ParameterMap source = new ParameterMap();
		/**
		 * What the handler writes for its request, such as url, element names and paths; tests may
		 * preset rows@next here before a run.
		 */
		final ParameterMap request = new ParameterMap();
		final FreshBooksHost connection;
		/**
		 * Rows fed to the handler by the streaming execute; empty by default, so most runs see no
		 * rows.
		 */
		ResponseRow[] answer = new ResponseRow[0];
		List<String> outputs = new ArrayList<String>();
		/**
		 * Incremented by commitRow, so it counts the rows the handler emitted.
		 */
		int emitted;
		/**
		 * Set once the streaming execute is called, showing a request would have been sent.
		 */
		boolean sent;

		Recorder(String sql, String table, String... settings) throws Exception {
			parser = new SqlParser(sql);
			// Account A1 is preset so URLs carry it directly; the url setting is never requested,
			// since both execute methods answer from memory.
			Map<String, String> s = new HashMap<String, String>(Map.of("freshbooks.url", "not sent", "accountid", "A1"));
			for (int i = 0; i < settings.length; i += 2) {
				s.put(settings[i], settings[i + 1]);
			}
			connection = new FreshBooksHost(s);
			String script = FreshBooksSchemas.forFreshBooks().getDefinition(table + ".RSD");
			// Collects every attr and value attribute pair found in the script into source.
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("attr=\"([^\"]+)\"\\s+value\\s*=\"([^\"]*)\"").matcher(script);
			while (m.find()) {
				source.put(m.group(1), m.group(2));
			}
		}

		Recorder run() throws OperationException {
			return run(new PaginatedRowsHandler());
		}

		Recorder run(OperationRunner handler) throws OperationException {
			handler.execute(this);
			return this;
		}

		public ParameterMap getParameters() {
			return request;
		}

		public ParameterMap getSourceParameters() {
			return source;
		}

		public ParameterMap newParameterMap() {
			return new ParameterMap();
		}

		public Object getAttribute(String name) {
			return name.equals("query") ? parser : name.equals("connection") ? connection : null;
		}

		/**
		 * Answers every non-streaming call with one business record, id 77 and account A1,
		 * whatever the request.
		 */
		public ParameterMap[] execute(HttpRequestSpec spec, ParameterMap request) {
			ParameterMap business = new ParameterMap();
			business.set("id", "77");
			business.set("account_id", "A1");
			return new ParameterMap[] { business };
		}

		public void execute(HttpRequestSpec spec, ParameterMap request, ResponseHandler handler) throws OperationException {
			sent = true;
			for (ResponseRow row : answer) {
				handler.onRow(row);
			}
		}

		public void setOutput(String name, String value) {
			outputs.add(name + "=" + value);
		}

		public void commitRow() {
			emitted++;
		}

		public void flush() {
		}
	}

	static ResponseRow page(int page, int pages) {
		ResponseRow row = new ResponseRow(new HashMap<String, String>());
		row.set("page", "" + page);
		row.set("pages", "" + pages);
		return row;
	}

	@Test
	void elementPathsForAllChosenSubRepeatAndAggregateColumns() throws Exception {
		Recorder r = new Recorder("SELECT * FROM Invoices", "Invoices").run();
		String[] names = r.request.getValues("elementname#");
		// SELECT * asks for every column of the table plus four more names, the paging fields
		// per_page, total, page and pages seen in the next case.
		assertEquals(MetadataRegistry.resolveTable(null, "Invoices").getColumns().length + 4, names.length);
		assertEquals(names.length, r.request.getValues("elementpath#").length);
		assertEquals(List.of("/response/result/invoices/lines"), List.of(r.request.getValues("aggregatepath#")));
		assertEquals(List.of("linesaggregate"), List.of(r.request.getValues("aggregatename#")));
		// Account A1 comes from the Recorder settings; Invoices ask for 1000 per page and include
		// the lines.
		assertTrue(r.request.get("url").endsWith("/accounting/account/A1/invoices/invoices?page=1&per_page=1000&include[]=lines"));

		r = new Recorder("SELECT Id, Organization FROM Clients", "Clients").run();
		assertEquals(List.of("per_page", "total", "page", "pages", "Id", "Organization"), List.of(r.request.getValues("elementname#")));
		// Index 5 is Organization, after the four paging names and Id.
		assertEquals("/response/result//organization", r.request.getValues("elementpath#")[5]);
		assertEquals("/response/result/clients", r.request.get("repeatElementXPath"));

		r = new Recorder("SELECT Description FROM BillsLineItems", "BillsLineItems").run();
		assertEquals("/response/result/bills/lines/", r.request.get("subrepeatelement"));
		assertTrue(r.request.getValues("elementpath#")[4].endsWith("lines/description"));
		assertTrue(r.request.get("url").endsWith("?page=1&per_page=100"));
	}

	@Test
	void singleElementModeTakesTheSecondPartOfAnAbId() throws Exception {
		Recorder r = new Recorder("SELECT * FROM Clients WHERE Id = '12|345'", "Clients").run();
		// '12|345' is split and only 345 goes into the URL; a single record is fetched, so no
		// paging names are requested.
		assertTrue(r.request.get("url").endsWith("/users/clients/345"), r.request.get("url"));
		assertEquals("/response/result/client", r.request.get("repeatElementXPath"));
		assertEquals(0, r.request.countValues("elementname#") - MetadataRegistry.resolveTable(null, "Clients").getColumns().length);

		r = new Recorder("SELECT * FROM Clients WHERE Id > 3", "Clients").run();
		// A comparison other than = on Id falls back to the paged list.
		assertTrue(r.request.get("url").contains("?page=1"));
	}

	@Test
	void rowsNextCarriesThePagingUntilTheLimit() throws Exception {
		Recorder r = new Recorder("SELECT * FROM Clients", "Clients");
		// rows@next holds the rows emitted so far, then the next page: after one row of page 1 of
		// 3 it is 1|2, after two rows 2|2.
		r.answer = new ResponseRow[] { page(1, 3), page(1, 3) };
		r.run();
		assertEquals("1|2", r.answer[0].getValue("rows@next"));
		assertEquals("2|2", r.answer[1].getValue("rows@next"));
		assertEquals(2, r.emitted);

		r = new Recorder("SELECT * FROM Clients", "Clients");
		// Starting from 2|3, the request asks for page 3; as that is the last of 3 pages, no
		// rows@next is left.
		r.request.put("rows@next", "2|3");
		r.answer = new ResponseRow[] { page(3, 3) };
		r.run();
		assertTrue(r.request.get("url").contains("page=3&"));
		assertNull(r.answer[0].getValue("rows@next"));

		r = new Recorder("SELECT * FROM Clients LIMIT 3", "Clients");
		// With 2 rows already out and LIMIT 3, one more row is emitted and the second row gets no
		// rows@next.
		r.request.put("rows@next", "2|2");
		r.answer = new ResponseRow[] { page(2, 3), page(2, 3) };
		r.run();
		assertEquals(1, r.emitted);
		assertNull(r.answer[1].getValue("rows@next"));

		r = new Recorder("SELECT * FROM Clients LIMIT 2", "Clients");
		// 2 rows out already meets LIMIT 2, so no request is made at all.
		r.request.put("rows@next", "2|2");
		assertFalse(r.run().sent);
	}

	@Test
	void businessIdPlaceholderIsFilledOrDropped() throws Exception {
		Recorder r = new Recorder("SELECT * FROM Projects", "Projects").run();
		assertTrue(r.request.get("url").endsWith("/projects/business/77/projects?page=1&per_page=1000"), r.request.get("url"));
		// A second run on the same handler gives the same URL as the first, with business 77
		// filled in again.
		PaginatedRowsHandler handler = new PaginatedRowsHandler();
		new Recorder("SELECT * FROM Projects", "Projects").run(handler);
		r = new Recorder("SELECT * FROM Projects", "Projects").run(handler);
		assertTrue(r.request.get("url").endsWith("/projects/business/77/projects?page=1&per_page=1000"), r.request.get("url"));

		// With accountid null, the account comes from the lookup, and both ids are stored on the
		// connection as _accountid and _businessid.
		r = new Recorder("SELECT * FROM Systems WHERE Id = 5", "Systems", "accountid", null).run();
		assertTrue(r.request.get("url").endsWith("/accounting/account/A1/systems/systems/5"), r.request.get("url"));
		assertEquals("A1", r.connection.getProperty("_accountid"));
		assertEquals("77", r.connection.getProperty("_businessid"));
	}
}
