// Stands in for the FreshBooks REST API, which can't be had here. It serves the paths of the
// catalogue (FreshBooksSchemas) from records held in memory, loaded from stubs/freshbooks-data.json.
package TelvaVik;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

import static java.math.BigDecimal.ZERO;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * An HTTP server on 127.0.0.1 that pages, finds by id, creates, updates and deletes the records of
 * each list, takes multipart uploads and computes the six reports from the records. Errors answer
 * JSON with the message at details[0].metadata.message: 401 without a bearer token, 404 for an
 * unknown path or id, 405 for a method a path does not take, 400 for a malformed request.
 */
public class FreshBooksApiStub {

	/**
	 * One row per list: the service, the path under /{service}/account/{accountid} (accounting) or
	 * /{service}/business/{businessid} (the others), the list name (also its key in the data file),
	 * the entity name and the table's own id field, kept equal to "id".
	 */
	private static final String[][] ROUTES = {
		{"accounting", "users/clients", "clients", "client", ""},
		{"accounting", "users/staffs", "staff", "staff", ""},
		{"accounting", "invoices/invoices", "invoices", "invoice", "invoiceid"},
		{"accounting", "estimates/estimates", "estimates", "estimate", "estimateid"},
		{"accounting", "invoice_profiles/invoice_profiles", "invoice_profiles", "invoice_profile", "profileid"},
		{"accounting", "bills/bills", "bills", "bill", ""},
		{"accounting", "bill_vendors/bill_vendors", "bill_vendors", "bill_vendor", "vendorid"},
		{"accounting", "bill_payments/bill_payments", "bill_payments", "bill_payment", ""},
		{"accounting", "expenses/expenses", "expenses", "expense", "expenseid"},
		{"accounting", "expenses/categories", "categories", "category", "categoryid"},
		{"accounting", "items/items", "items", "item", "itemid"},
		{"accounting", "taxes/taxes", "taxes", "tax", "taxid"},
		{"accounting", "payments/payments", "payments", "payment", ""},
		{"accounting", "other_incomes/other_incomes", "other_income", "other_income", "incomeid"},
		{"accounting", "system/gateways", "gateways", "gateway", "connectionid"},
		{"accounting", "systems/systems", "systems", "system", "systemid"},
		{"accounting", "projects/tasks", "tasks", "task", ""},
		{"projects", "projects", "projects", "project", ""},
		{"timetracking", "time_entries", "time_entries", "time_entry", ""},
	};

	/** Lists whose records carry their lines only when the request asks include[]=lines. */
	private static final Set<String> LINES_ON_REQUEST = Set.of("invoices", "estimates", "invoice_profiles");

	/** The list that pays each list, and the field of a payment that names the record it pays. */
	private static final Map<String, String[]> PAID_BY = Map.of(
			"invoices", new String[] {"payments", "invoiceid"},
			"bills", new String[] {"bill_payments", "billid"});

	/** The aging intervals in days past due, then the sum of them. */
	private static final String[] INTERVALS = {"0-30", "31-60", "61-90", "91+", "total"};

	private static final Pattern SCOPED = Pattern.compile("/(\\w+)/(account|business)/([^/]+)/(.+)");

	private final HttpServer server;
	private final JSONObject data;
	private final JSONObject business;
	private byte[] lastUpload;

	/**
	 * Binds 127.0.0.1 at the port (0 picks a free one) and loads the records from
	 * stubs/freshbooks-data.json under the working directory.
	 */
	public FreshBooksApiStub(int port) throws IOException {
		data = new JSONObject(Files.readString(Path.of("stubs", "freshbooks-data.json")));
		business = data.getJSONObject("user").getJSONArray("business_memberships").getJSONObject(0)
				.getJSONObject("business");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** The address that takes the place of https://api.freshbooks.com, without a trailing slash. */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** The bytes of the content part of the last upload, or null before any. */
	public byte[] lastUpload() {
		return lastUpload;
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		JSONObject answer;
		try {
			answer = answer(exchange);
		} catch (RuntimeException e) {
			status = e instanceof SecurityException ? 401 : e instanceof NoSuchElementException ? 404
					: e instanceof UnsupportedOperationException ? 405 : 400;
			String message = String.valueOf(e.getMessage());
			answer = new JSONObject().put("code", status).put("message", message).put("details",
					new JSONArray().put(new JSONObject().put("metadata", new JSONObject().put("message", message))));
		}
		byte[] body = answer.toString().getBytes(UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private JSONObject answer(HttpExchange exchange) throws IOException {
		String auth = exchange.getRequestHeaders().getFirst("Authorization");
		// Any bearer token with at least one non-space character is accepted and its value is
		// never checked. This is unlike the real FreshBooks API, which answers 401 for a token it
		// did not issue or one that has expired.
		if (auth == null || !auth.matches("Bearer \\S+")) {
			throw new SecurityException("Unauthenticated: a bearer token is required");
		}
		String method = exchange.getRequestMethod();
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		byte[] body = exchange.getRequestBody().readAllBytes();
		if (path.equals("/auth/api/v1/users/me")) {
			allow(method, "GET");
			return new JSONObject().put("response", data.getJSONObject("user"));
		}
		Matcher m = SCOPED.matcher(path);
		if (!m.matches()) {
			throw new NoSuchElementException("Path " + path + " not found");
		}
		String service = m.group(1), owner = m.group(3), rest = m.group(4);
		boolean account = m.group(2).equals("account");
		if (!owner.equals(String.valueOf(business.get(account ? "account_id" : "id")))) {
			throw new NoSuchElementException((account ? "Account " : "Business ") + owner + " not found");
		}
		if (service.equals("uploads") && rest.equals("attachments")) {
			allow(method, "POST");
			return upload(exchange.getRequestHeaders().getFirst("Content-Type"), body);
		}
		if (service.equals("accounting") && rest.startsWith("reports/accounting/")) {
			allow(method, "GET");
			return wrap(true, report(rest.substring(19), query));
		}
		for (String[] r : ROUTES) {
			if (r[0].equals(service) && (rest.equals(r[1]) || rest.startsWith(r[1] + "/"))) {
				return list(r, method, rest.equals(r[1]) ? null : rest.substring(r[1].length() + 1), query, body);
			}
		}
		throw new NoSuchElementException("Path " + path + " not found");
	}

	/** GET/POST on a list, GET/PUT/DELETE on one of its records. */
	private JSONObject list(String[] r, String method, String id, Map<String, String> query, byte[] body) {
		JSONArray records = data.getJSONArray(r[2]);
		boolean lines = !LINES_ON_REQUEST.contains(r[2]) || "lines".equals(query.get("include[]"));
		JSONObject record;
		if (id == null) {
			allow(method, "GET", "POST");
			if (method.equals("GET")) {
				return page(r, records, query, lines);
			}
			record = entity(r, body);
			int next = 1;
			for (Object o : records) {
				next = Math.max(next, ((JSONObject) o).optInt("id") + 1);
			}
			record.put("id", next);
			records.put(record);
		} else {
			allow(method, "GET", "PUT", "DELETE");
			int index = find(records, id);
			if (index < 0) {
				throw new NoSuchElementException("The " + r[3] + " " + id + " was not found");
			}
			record = records.getJSONObject(index);
			if (method.equals("PUT")) {
				merge(record, entity(r, body));
			} else if (method.equals("DELETE")) {
				records.remove(index);
			}
		}
		if (!r[4].isEmpty()) {
			record.put(r[4], record.get("id"));
		}
		return wrap(r[0].equals("accounting"), new JSONObject().put(r[3], view(r[2], record, lines)));
	}

	private JSONObject page(String[] r, JSONArray records, Map<String, String> query, boolean lines) {
		// Only page, per_page and include[] are read from the query, so search[...] filters are
		// ignored here. The real accounting API narrows the list by them.
		int page = Integer.parseInt(query.getOrDefault("page", "1"));
		int perPage = Integer.parseInt(query.getOrDefault("per_page", "100"));
		if (page < 1 || perPage < 1) {
			throw new IllegalArgumentException("page and per_page must be positive");
		}
		int total = records.length();
		JSONArray rows = new JSONArray();
		for (int i = (page - 1) * perPage; i < Math.min(total, page * perPage); i++) {
			rows.put(view(r[2], records.getJSONObject(i), lines));
		}
		JSONObject paging = new JSONObject().put("page", page).put("pages", Math.max(1, (total + perPage - 1) / perPage))
				.put("per_page", perPage).put("total", total);
		if (r[0].equals("accounting")) {
			return wrap(true, paging.put(r[2], rows));
		}
		return new JSONObject().put(r[2], rows).put("meta", paging);
	}

	/** The accounting lists answer under response/result; the others at the root. */
	private static JSONObject wrap(boolean accounting, JSONObject result) {
		return accounting ? new JSONObject().put("response", new JSONObject().put("result", result)) : result;
	}

	/** The {"<entity>":{...}} object of a POST or PUT body. */
	private static JSONObject entity(String[] r, byte[] body) {
		JSONObject fields = new JSONObject(new String(body, UTF_8)).optJSONObject(r[3]);
		if (fields == null) {
			throw new IllegalArgumentException("The body must hold the \"" + r[3] + "\" object");
		}
		return fields;
	}

	/** Nested objects are merged field by field; arrays and plain values are replaced. */
	private static void merge(JSONObject into, JSONObject from) {
		for (String key : from.keySet()) {
			Object value = from.get(key);
			if (value instanceof JSONObject && into.opt(key) instanceof JSONObject) {
				merge(into.getJSONObject(key), (JSONObject) value);
			} else {
				into.put(key, value);
			}
		}
	}

	/** The position of the record with the id, or -1. */
	private static int find(JSONArray records, Object id) {
		for (int i = 0; i < records.length(); i++) {
			if (String.valueOf(records.getJSONObject(i).opt("id")).equals(String.valueOf(id))) {
				return i;
			}
		}
		return -1;
	}

	/** The record of a list with the id, or an empty object. */
	private JSONObject byId(String list, Object id) {
		JSONArray records = data.getJSONArray(list);
		return Objects.requireNonNullElse(records.optJSONObject(find(records, id)), new JSONObject());
	}

	/**
	 * A copy of a stored record with what the API works out itself: each line's amount (quantity
	 * times unit cost) and taxes (the lines' taxAmountN or tax_percentN are percentages), the total
	 * (bills: subtotal in amount, total_amount with taxes), the invoice's due date, and for invoices
	 * and bills what their payments paid and what is outstanding.
	 */
	private JSONObject view(String list, JSONObject stored, boolean withLines) {
		JSONObject record = new JSONObject(stored.toString());
		String code = record.optString("currency_code", "USD");
		boolean bill = list.equals("bills");
		JSONArray lines = record.optJSONArray("lines");
		if (lines != null) {
			BigDecimal subtotal = ZERO, taxes = ZERO;
			for (Object o : lines) {
				JSONObject line = (JSONObject) o;
				if (list.equals("invoices")) {
					line.put("invoiceid", record.opt("id"));
				}
				BigDecimal amount = amount(line, line.has("qty") ? "qty" : "quantity").multiply(amount(line, "unit_cost"));
				line.put("amount", money(amount, code));
				BigDecimal tax = tax(line, 1).add(tax(line, 2));
				if (line.has("tax_percent1")) {
					line.put("tax_amount1", money(tax(line, 1), code)).put("tax_amount2", money(tax(line, 2), code))
							.put("total_amount", money(amount.add(tax), code));
				}
				subtotal = subtotal.add(amount);
				taxes = taxes.add(tax);
			}
			record.put("amount", money(bill ? subtotal : subtotal.add(taxes), code)).put("tax_amount", money(taxes, code));
			if (bill) {
				record.put("total_amount", money(subtotal.add(taxes), code));
			}
		}
		if (list.equals("invoices") && record.has("create_date") && !record.has("due_date")) {
			record.put("due_date", LocalDate.parse(record.getString("create_date"))
					.plusDays(record.optInt("due_offset_days")).toString());
		}
		String[] paidBy = PAID_BY.get(list);
		if (paidBy != null) {
			BigDecimal paid = ZERO;
			String last = null;
			for (Object o : data.getJSONArray(paidBy[0])) {
				JSONObject payment = (JSONObject) o;
				if (String.valueOf(payment.opt(paidBy[1])).equals(String.valueOf(record.opt("id")))) {
					paid = paid.add(amount(payment, "amount"));
					String date = payment.optString("date", payment.optString("paid_date"));
					last = last == null || date.compareTo(last) > 0 ? date : last;
				}
			}
			BigDecimal due = amount(record, bill ? "total_amount" : "amount");
			record.put("paid", money(paid, code)).put("outstanding", money(due.subtract(paid), code));
			if (last != null && paid.compareTo(due) >= 0) {
				record.put("date_paid", last);
			}
		}
		if (!withLines) {
			record.remove("lines");
		}
		return record;
	}

	/** The tax of a line at its n-th rate. */
	private static BigDecimal tax(JSONObject line, int n) {
		String rate = line.optString("taxAmount" + n, line.optString("tax_percent" + n, "0"));
		return amount(line, "amount").multiply(new BigDecimal(rate.isEmpty() ? "0" : rate)).movePointLeft(2);
	}

	/** A money field's amount, whether it is an {amount, code} object or a plain value; 0 when absent. */
	private static BigDecimal amount(JSONObject o, String key) {
		Object value = o.opt(key);
		if (value instanceof JSONObject) {
			value = ((JSONObject) value).opt("amount");
		}
		return value == null || value.toString().isEmpty() ? ZERO : new BigDecimal(value.toString());
	}

	private static JSONObject money(BigDecimal amount, String code) {
		return new JSONObject().put("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString()).put("code", code);
	}

	private static BigDecimal sum(List<JSONObject> records, String key) {
		BigDecimal sum = ZERO;
		for (JSONObject record : records) {
			sum = sum.add(amount(record, key));
		}
		return sum;
	}

	/** The records of a list (as views, with lines) whose date field falls in from..to. */
	private List<JSONObject> within(String list, String dateField, LocalDate from, LocalDate to) {
		List<JSONObject> found = new ArrayList<>();
		for (Object o : data.getJSONArray(list)) {
			String date = ((JSONObject) o).optString(dateField);
			if (date.length() >= 10) {
				LocalDate day = LocalDate.parse(date.substring(0, 10));
				if (!day.isBefore(from) && !day.isAfter(to)) {
					found.add(view(list, (JSONObject) o, true));
				}
			}
		}
		return found;
	}

	/** A new object holding those of the keys the record has. */
	private static JSONObject pick(JSONObject record, String... keys) {
		JSONObject picked = new JSONObject();
		for (String key : keys) {
			picked.putOpt(key, record.opt(key));
		}
		return picked;
	}

	/**
	 * Computes a report from the records dated between start_date and end_date; the aging report
	 * from every invoice created on or before end_date.
	 */
	private JSONObject report(String name, Map<String, String> query) {
		LocalDate from = LocalDate.parse(Objects.requireNonNull(query.get("start_date"), "start_date is required"));
		LocalDate to = LocalDate.parse(Objects.requireNonNull(query.get("end_date"), "end_date is required"));
		String code = business.optString("currency_code", "USD");
		JSONObject report = new JSONObject().put("company_name", business.opt("name")).put("currency_code", code)
				.put("start_date", from.toString()).put("end_date", to.toString())
				.put("download_token", UUID.nameUUIDFromBytes((name + from + to).getBytes(UTF_8)).toString());
		List<JSONObject> invoices = within("invoices", "create_date", from, to);
		switch (name) {
		case "accounts_aging": {
			JSONArray accounts = new JSONArray();
			Map<String, BigDecimal> totals = new LinkedHashMap<>();
			for (Object o : data.getJSONArray("clients")) {
				JSONObject client = (JSONObject) o;
				Map<String, BigDecimal> owed = new LinkedHashMap<>();
				for (JSONObject invoice : within("invoices", "create_date", LocalDate.MIN, to)) {
					BigDecimal outstanding = amount(invoice, "outstanding");
					if (String.valueOf(invoice.opt("customerid")).equals(String.valueOf(client.opt("id"))) && outstanding.signum() > 0) {
						long days = ChronoUnit.DAYS.between(LocalDate.parse(invoice.getString("due_date")), to);
						owed.merge(INTERVALS[days <= 30 ? 0 : days <= 60 ? 1 : days <= 90 ? 2 : 3], outstanding, BigDecimal::add);
						owed.merge("total", outstanding, BigDecimal::add);
					}
				}
				if (!owed.isEmpty()) {
					JSONObject row = pick(client, "fname", "lname", "organization", "email").put("userid", client.get("id"));
					for (String interval : INTERVALS) {
						row.put(interval, money(owed.getOrDefault(interval, ZERO), code));
						totals.merge(interval, owed.getOrDefault(interval, ZERO), BigDecimal::add);
					}
					accounts.put(row);
				}
			}
			JSONObject sums = new JSONObject();
			for (String interval : INTERVALS) {
				sums.put(interval, money(totals.getOrDefault(interval, ZERO), code));
			}
			return new JSONObject().put("accounts_aging", report.put("accounts", accounts).put("totals", sums));
		}
		case "expense_details": {
			Map<Object, JSONArray> groups = new TreeMap<>();
			for (JSONObject expense : within("expenses", "date", from, to)) {
				JSONObject row = pick(expense, "vendor", "notes", "clientid", "date", "categoryid", "taxName1",
						"taxPercent1", "taxName2", "taxPercent2").put("expenseid", expense.get("id"))
						.putOpt("authorid", expense.opt("staffid")).put("amount", money(amount(expense, "amount"), code));
				for (int n = 1; n <= 2; n++) {
					if (expense.has("taxAmount" + n)) {
						row.put("taxAmount" + n, money(amount(expense, "taxAmount" + n), code));
					}
				}
				groups.computeIfAbsent(expense.optInt("categoryid"), k -> new JSONArray()).put(row);
			}
			JSONArray groupRows = new JSONArray();
			groups.forEach((category, rows) -> groupRows.put(new JSONObject().put("groupid", category).put("expenses", rows)));
			return new JSONObject().put("expense_details", report.put("data", groupRows));
		}
		case "invoice_details": {
			JSONArray clients = new JSONArray();
			for (Object o : data.getJSONArray("clients")) {
				JSONObject client = (JSONObject) o;
				JSONArray rows = new JSONArray();
				for (JSONObject invoice : invoices) {
					if (String.valueOf(invoice.opt("customerid")).equals(String.valueOf(client.opt("id")))) {
						rows.put(pick(invoice, "create_date", "invoice_number", "po_number", "due_offset_days", "date_paid",
								"currency_code", "paid", "discount_total").put("invoiceid", invoice.get("id"))
								.put("total", invoice.get("amount")).put("tax", invoice.get("tax_amount")));
					}
				}
				if (!rows.isEmpty()) {
					clients.put(pick(client, "fname", "lname", "email", "organization").put("userid", client.get("id"))
							.put("invoices", rows));
				}
			}
			return new JSONObject().put("invoice_details", report.put("clients", clients));
		}
		case "payments_collected": {
			JSONArray payments = new JSONArray();
			for (JSONObject payment : within("payments", "date", from, to)) {
				payments.put(pick(payment, "invoiceid", "clientid", "date").put("amount", money(amount(payment, "amount"), code))
						.putOpt("description", payment.opt("note")).putOpt("method", payment.opt("type"))
						.putOpt("invoice_number", byId("invoices", payment.opt("invoiceid")).opt("invoice_number"))
						.putOpt("client", byId("clients", payment.opt("clientid")).opt("organization")));
			}
			return new JSONObject().put("payments_collected", report.put("payments", payments));
		}
		case "profitloss_entity": {
			int months = Integer.parseInt(query.getOrDefault("resolution", "3m").replace("m", ""));
			JSONArray labels = new JSONArray(), income = new JSONArray(), expenses = new JSONArray(), net = new JSONArray();
			for (LocalDate start = from; !start.isAfter(to); start = start.plusMonths(months)) {
				LocalDate end = start.plusMonths(months).minusDays(1);
				end = end.isAfter(to) ? to : end;
				List<JSONObject> sales = within("invoices", "create_date", start, end);
				BigDecimal in = sum(sales, "amount").subtract(sum(sales, "tax_amount"))
						.add(sum(within("other_income", "date", start, end), "amount"));
				BigDecimal out = sum(within("expenses", "date", start, end), "amount")
						.add(sum(within("bills", "issue_date", start, end), "amount"));
				labels.put(start.toString());
				income.put(money(in, code));
				expenses.put(money(out, code));
				net.put(money(in.subtract(out), code));
			}
			return new JSONObject().put("profitloss", report.put("resolution", months + "m").put("labels", labels)
					.put("total_income", new JSONObject().put("data", income))
					.put("total_expenses", new JSONObject().put("data", expenses))
					.put("net_profit", new JSONObject().put("data", net)));
		}
		case "taxsummary": {
			// Per tax name: taxable amount collected, tax collected, taxable amount paid, tax paid.
			Map<String, BigDecimal[]> taxes = new TreeMap<>();
			addLineTaxes(taxes, invoices, "taxName", 0);
			addLineTaxes(taxes, within("bills", "issue_date", from, to), "tax_name", 2);
			for (JSONObject income : within("other_income", "date", from, to)) {
				for (Object o : income.optJSONArray("taxes", new JSONArray())) {
					addTax(taxes, ((JSONObject) o).optString("name"), 0, amount(income, "amount"), amount((JSONObject) o, "amount"));
				}
			}
			for (JSONObject expense : within("expenses", "date", from, to)) {
				for (int n = 1; n <= 2; n++) {
					addTax(taxes, expense.optString("taxName" + n), 2, amount(expense, "amount"), amount(expense, "taxAmount" + n));
				}
			}
			JSONArray rows = new JSONArray();
			taxes.forEach((tax, s) -> rows.put(new JSONObject().put("tax_name", tax)
					.put("taxable_amount_collected", money(s[0], code)).put("tax_collected", money(s[1], code))
					.put("taxable_amount_paid", money(s[2], code)).put("tax_paid", money(s[3], code))
					.put("net_taxable_amount", money(s[0].subtract(s[2]), code)).put("net_tax", money(s[1].subtract(s[3]), code))));
			return new JSONObject().put("taxsummary", report.put("cash_based", false).put("taxes", rows)
					.put("total_invoiced", money(sum(invoices, "amount"), code)));
		}
		default:
			throw new NoSuchElementException("Report " + name + " not found");
		}
	}

	/** Adds the taxes of the records' lines at the slot; the n-th tax of a line is named at nameKey + n. */
	private static void addLineTaxes(Map<String, BigDecimal[]> taxes, List<JSONObject> records, String nameKey, int slot) {
		for (JSONObject record : records) {
			for (Object o : record.optJSONArray("lines", new JSONArray())) {
				JSONObject line = (JSONObject) o;
				for (int n = 1; n <= 2; n++) {
					addTax(taxes, line.optString(nameKey + n), slot, amount(line, "amount"), tax(line, n));
				}
			}
		}
	}

	/** Adds a taxable amount and its tax at slot (0 collected, 2 paid) of a named tax; no name, no tax. */
	private static void addTax(Map<String, BigDecimal[]> taxes, String name, int slot, BigDecimal taxable, BigDecimal tax) {
		if (!name.isEmpty()) {
			BigDecimal[] s = taxes.computeIfAbsent(name, k -> new BigDecimal[] {ZERO, ZERO, ZERO, ZERO});
			s[slot] = s[slot].add(taxable);
			s[slot + 1] = s[slot + 1].add(tax);
		}
	}

	/**
	 * Keeps the bytes of the multipart part named "content" and answers the attachment: uuid from
	 * the bytes, media_type from the part's Content-Type, and an unsigned JWT naming the upload.
	 */
	private JSONObject upload(String contentType, byte[] body) {
		Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
		if (!boundary.find()) {
			throw new IllegalArgumentException("A multipart/form-data body with a boundary is required");
		}
		byte[] open = ("--" + boundary.group(1)).getBytes(ISO_8859_1);
		byte[] delimiter = ("\r\n--" + boundary.group(1)).getBytes(ISO_8859_1);
		int at = indexOf(body, open, 0);
		// Each part follows "--boundary" CRLF; "--boundary--" closes the body.
		while (at >= 0 && !startsAt(body, at + open.length, "--".getBytes(ISO_8859_1))) {
			int start = at + open.length + 2;
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), start);
			int next = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd + 4);
			if (next < 0) {
				throw new IllegalArgumentException("The multipart body is not closed by a CRLF-led delimiter");
			}
			String head = new String(body, start, headEnd - start, ISO_8859_1);
			if (head.matches("(?is).*[;\\s]name=\"content\".*")) {
				byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
				Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
				Matcher type = Pattern.compile("(?im)^Content-Type:[ \\t]*(\\S+)").matcher(head);
				String fileName = file.find() ? file.group(1) : "";
				String mediaType = type.find() ? type.group(1) : "application/octet-stream";
				String uuid = UUID.nameUUIDFromBytes(content).toString();
				JSONObject attachment = new JSONObject().put("filename", fileName).put("media_type", mediaType)
						.put("uuid", uuid).put("public_id", uuid.substring(0, 8));
				Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
				attachment.put("jwt", base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(UTF_8)) + "."
						+ base64.encodeToString(new JSONObject(attachment.toMap()).put("size", content.length).toString()
								.getBytes(UTF_8)) + ".");
				lastUpload = content;
				return new JSONObject().put("attachment", attachment);
			}
			at = next + 2;
		}
		throw new IllegalArgumentException("The multipart body has no part named content");
	}

	private static int indexOf(byte[] bytes, byte[] part, int from) {
		for (int i = from; i <= bytes.length - part.length; i++) {
			if (startsAt(bytes, i, part)) {
				return i;
			}
		}
		return -1;
	}

	private static boolean startsAt(byte[] bytes, int at, byte[] part) {
		return at + part.length <= bytes.length && Arrays.equals(bytes, at, at + part.length, part, 0, part.length);
	}

	private static void allow(String method, String... allowed) {
		if (!Arrays.asList(allowed).contains(method)) {
			throw new UnsupportedOperationException("Method " + method + " is not allowed here");
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> query = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
			}
		}
		return query;
	}
}
