// Stands in for the connector engine that loads the FreshBooks handlers (the host program), which
// can't be had here. It implements the interfaces the host hands the handlers, runs one SQL
// statement through the handler that the catalogue's script names, and prints the output rows.
package TelvaVik;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * A connection with settings (OAuthAccessToken, accountid, pagesize, freshbooks.url): SQL in, rows
 * out. The script's rsb:set values become the source parameters of the call, the statement's own
 * values (EXEC arguments, rows@next) its request. The catalogue's https://api.freshbooks.com is
 * replaced by freshbooks.url; without it the host starts a FreshBooksApiStub on a free port.
 */
public class FreshBooksHost implements DataConnection, MetadataSource {

	private static final String API = "https://api.freshbooks.com";
	private static final String[] SETTINGS = { "OAuthAccessToken", "accountid", "pagesize", "freshbooks.url" };
	private static final Pattern SET = Pattern.compile("<rsb:set\\s+attr=\"([^\"]+)\"\\s+value\\s*=\"([^\"]*)\"");

	private final Map<String, String> properties = new HashMap<String, String>();
	private final Map<String, List<Map<String, String>>> tempTables = new HashMap<String, List<Map<String, String>>>();
	private final HttpClient http = HttpClient.newHttpClient();
	private final String baseUrl;
	private FreshBooksApiStub api;

	public FreshBooksHost(Map<String, String> settings) throws IOException {
		properties.putAll(settings);
		if (settings.get("freshbooks.url") == null) {
			api = new FreshBooksApiStub(0);
			api.start();
		}
		baseUrl = api != null ? api.getBaseUrl() : settings.get("freshbooks.url");
	}

	public void close() {
		if (api != null) {
			api.stop();
		}
	}

	public String getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, String value) {
		properties.put(name, value);
	}

	/**
	 * Reads the connection's #TEMP tables; a column is named in lower case. A table never filled is
	 * an error.
	 */
	public QueryExecutor createExecutor() {
		return table -> {
			List<Map<String, String>> rows = tempTables.get(table.getName().toLowerCase());
			if (rows == null) {
				throw new OperationException("", "Table '" + table.getName() + "' does not exist.");
			}
			List<String> names = new ArrayList<String>();
			rows.forEach(r -> r.keySet().stream().filter(n -> !names.contains(n)).forEach(names::add));
			return new QueryResult() {
				int at = -1;

				public int size() {
					return rows.size();
				}

				public boolean next() {
					return ++at < rows.size();
				}

				public int columnIndex(String name) {
					return names.indexOf(name.toLowerCase());
				}

				public boolean hasValue(int index) {
					return index >= 0 && rows.get(at).containsKey(names.get(index));
				}

				public String getString(int index) {
					return rows.get(at).get(names.get(index));
				}
			};
		};
	}

	/**
	 * A context with an empty request, for a handler the caller runs itself.
	 */
	public OperationContext newContext() {
		return new Call(null, new ParameterMap(), new ParameterMap(), new ArrayList<Map<String, String>>(), new ArrayList<String>());
	}

	/**
	 * Runs one statement and returns its output rows, each a map of column name to value.
	 */
	public List<Map<String, String>> run(String sql) throws Exception {
		SqlParser parser = new SqlParser(sql);
		Statement statement = parser.getStatement();
		boolean exec = parser.getType() == StatementType.EXEC;
		if (statement.getTableName().toUpperCase().endsWith("#TEMP") && parser.getType() == StatementType.INSERT) {
			Map<String, String> row = new LinkedHashMap<String, String>();
			for (ColumnRef column : statement.getColumns()) {
				row.put(column.getName().toLowerCase(), column.getExpression().evaluate(null));
			}
			tempTables.computeIfAbsent(statement.getTableName().toLowerCase(), t -> new ArrayList<Map<String, String>>()).add(row);
			return List.of(Map.of("@affectedrows", "1"));
		}
		String script = FreshBooksSchemas.forFreshBooks().getDefinition(statement.getTableName() + (exec ? ".RSB" : ".RSD"));
		if (script == null) {
			throw new OperationException("", (exec ? "Operation '" : "Table '") + statement.getTableName() + "' does not exist.");
		}
		ParameterMap source = new ParameterMap();
		for (Matcher m = SET.matcher(script); m.find();) {
			source.put(m.group(1), m.group(2));
		}
		String op = operation(script, parser.getType());
		List<Map<String, String>> out = new ArrayList<Map<String, String>>();
		if (parser.getType() == StatementType.SELECT) {
			List<String> columns = selectedColumns(statement);
			// The handler has taken the record's Id = value itself when the WHERE is just that.
			Condition where = !statement.getTableName().equalsIgnoreCase("Gateways") && statement.getCriteria() instanceof ComparisonCondition
					&& !OperationUtils.isEmpty(MetadataRegistry.findValue(statement.getCriteria(), "id")) ? null : statement.getCriteria();
			int limit = ((SelectStatement) statement).getLimit();
			if (where != null) {
				// The handler pages without the LIMIT, and every column is fetched so that the WHERE can read them.
				parser = new SqlParser(sql.replaceFirst("(?i)\\s*LIMIT\\s+\\d+\\s*;?\\s*$", ""));
				((SelectStatement) parser.getStatement()).setColumns(new TokenList<Operand>());
			}
			List<String> fetched = selectedColumns(parser.getStatement());
			String next = null;
			do {
				Call call = new Call(parser, source, new ParameterMap(), out, fetched);
				if (next != null) {
					call.request.put("rows@next", next);
				}
				runner(op).execute(call);
				next = call.last == null ? null : call.last.getValue("rows@next");
			} while (next != null);
			out.removeIf(row -> !holds(where, row));
			if (limit >= 0 && out.size() > limit) {
				out.subList(limit, out.size()).clear();
			}
			out.replaceAll(row -> {
				Map<String, String> selected = new LinkedHashMap<String, String>();
				columns.forEach(column -> selected.put(column, row.get(column)));
				return selected;
			});
		} else {
			Call call = new Call(parser, source, new ParameterMap(), out, new ArrayList<String>());
			for (ColumnRef argument : exec ? statement.getColumns() : new ColumnRef[0]) {
				call.request.put(argument.getName(), argument.getExpression().evaluate(null));
			}
			if (call.request.get("Content") != null) {
				call.content = new ByteArrayInputStream(call.request.get("Content").getBytes(StandardCharsets.UTF_8));
			}
			runner(op).execute(call);
			call.flush();
		}
		return out;
	}

	/**
	 * The op of the script's block for the statement (GET, POST, MERGE, DELETE); for EXEC, the op
	 * the operation script calls.
	 */
	private static String operation(String script, StatementType type) {
		String method = type == StatementType.SELECT ? "GET" : type == StatementType.INSERT ? "POST"
				: type == StatementType.UPDATE ? "MERGE" : "DELETE";
		Matcher m = Pattern.compile(type == StatementType.EXEC ? "op=\"([^\"]+)\""
				: "<rsb:script method=\"" + method + "\">\\s*<rsb:call op=\"([^\"]+)\"").matcher(script);
		return m.find() ? m.group(1) : type.toString();
	}

	private static OperationRunner runner(String op) throws OperationException {
		switch (op) {
		case "freshbooksadoAlphaSelect":
			return new PaginatedRowsHandler();
		case "freshbooksadoAlphaInsert":
			return new RecordInsertHandler();
		case "freshbooksadoAlphaUpdate":
			return new RecordUpdateHandler();
		case "freshbooksadoAlphaDelete":
			return new RecordDeleteHandler();
		case "freshbooksadoUploadAttachment":
			return new AttachmentUploader();
		default:
			throw new OperationException("", "The operation " + op + " is not available.");
		}
	}

	/**
	 * Whether the condition holds for the row: AND, OR, NOT, and a column compared with values (=
	 * <> != < <= > >=, as numbers when both are numbers; LIKE with % and _; IN; IS [NOT] NULL). A
	 * comparison on a name that is not a column of the row, and any other condition, holds.
	 */
	private static boolean holds(Condition condition, Map<String, String> row) {
		if (condition instanceof CompoundCondition) {
			CompoundCondition c = (CompoundCondition) condition;
			boolean left = holds((Condition) c.getLeft(), row);
			return c.getOperator() == LogicalOperator.And ? left && holds((Condition) c.getRight(), row) : left || holds((Condition) c.getRight(), row);
		}
		if (condition instanceof NotCondition) {
			return !holds((Condition) ((NotCondition) condition).getOperand(), row);
		}
		if (!(condition instanceof ComparisonCondition) || !(((ComparisonCondition) condition).getLeft() instanceof ColumnRef)) {
			return true;
		}
		ComparisonCondition c = (ComparisonCondition) condition;
		String name = ((ColumnRef) c.getLeft()).getName();
		String column = row.keySet().stream().filter(name::equalsIgnoreCase).findFirst().orElse(null);
		if (column == null) {
			return true;
		}
		String value = row.get(column);
		ComparisonOperator op = c.getOperator();
		if (value == null && op != ComparisonOperator.IS && op != ComparisonOperator.IS_NOT) {
			return false;
		}
		boolean found = false;
		for (Operand o : c.getRight() instanceof FunctionCall ? ((FunctionCall) c.getRight()).getArguments() : List.of(c.getRight())) {
			String right = o instanceof ValueExpression ? ((ValueExpression) o).evaluate(null) : null;
			if (op == ComparisonOperator.IS || op == ComparisonOperator.IS_NOT) {
				return (value == null ? right == null : value.equals(right)) == (op == ComparisonOperator.IS);
			}
			if (right == null) {
				continue;
			}
			if (op == ComparisonOperator.LIKE) {
				StringBuilder like = new StringBuilder("(?s)");
				for (char ch : right.toCharArray()) {
					like.append(ch == '%' ? ".*" : ch == '_' ? "." : Pattern.quote(String.valueOf(ch)));
				}
				return value.matches(like.toString());
			}
			int order;
			try {
				order = new BigDecimal(value).compareTo(new BigDecimal(right));
			} catch (NumberFormatException e) {
				order = value.compareTo(right);
			}
			switch (op) {
			case EQUAL:
				return order == 0;
			case NOT_EQUAL:
				return order != 0;
			case BIGGER:
				return order > 0;
			case BIGGER_EQUAL:
				return order >= 0;
			case SMALLER:
				return order < 0;
			case SMALLER_EQUAL:
				return order <= 0;
			case IN:
			case NOT_IN:
				found |= order == 0;
				break;
			default:
				return true;
			}
		}
		return op == ComparisonOperator.NOT_IN ? !found : found;
	}

	/**
	 * The table's columns a SELECT asks for, in the table's names: all of them for SELECT *.
	 */
	private static List<String> selectedColumns(Statement statement) throws OperationException {
		TableMetadata table = MetadataRegistry.resolveTable(null, statement.getTableName());
		List<String> columns = new ArrayList<String>();
		for (ColumnMetadata column : table.getColumns()) {
			columns.add(column.getName());
		}
		if (statement.isSelectAll()) {
			return columns;
		}
		List<String> chosen = new ArrayList<String>();
		for (String name : statement.getColumnNames()) {
			for (String column : columns) {
				if (column.equalsIgnoreCase(name)) {
					chosen.add(column);
				}
			}
		}
		return chosen;
	}

	/**
	 * Sends the request the handler built and returns one row per node at repeatElementXPath, or
	 * per node at subrepeatelement under it.
	 */
	private ResponseRow[] send(HttpRequestSpec spec, ParameterMap request) throws OperationException {
		String url = request.get("url").replace(API, baseUrl).replace("[", "%5B").replace("]", "%5D");
		String body = request.get("postdata");
		// A multipart upload's text holds its bytes one per char; a JSON body is UTF-8.
		byte[] bytes = body == null ? null : spec.getContentType().startsWith("multipart/") ? OperationUtils.getBytes(body) : body.getBytes(StandardCharsets.UTF_8);
		HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url)).method(request.get("requestType"),
				body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofByteArray(bytes));
		b.header("Accept", spec.getAccept()).header("Content-Type", spec.getContentType());
		if (!OperationUtils.isEmpty(request.get("token"))) {
			b.header("Authorization", "Bearer " + request.get("token"));
		}
		String[] headers = request.getValues("header:name");
		for (int i = 0; i < headers.length; i++) {
			b.header(headers[i], request.getValues("header:value")[i]);
		}
		HttpResponse<String> response;
		try {
			response = http.send(b.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		} catch (IOException | InterruptedException e) {
			throw new OperationException("", "The request to " + url + " failed: " + e);
		}
		Object doc = response.body().isBlank() ? new JSONObject() : new JSONTokener(response.body()).nextValue();
		if (response.statusCode() >= 400) {
			String message = null;
			for (String path : request.getValues("errormessagepath")) {
				message = message != null ? message : text(first(walk(doc, norm(path))));
			}
			throw new OperationException(String.valueOf(response.statusCode()),
					message != null ? message : "HTTP status " + response.statusCode());
		}
		String repeat = norm(request.get("repeatElementXPath"));
		String sub = request.get("subrepeatelement");
		// A sub-repeat element lies under the repeated element; the script's relative value is not one.
		sub = sub != null && norm(sub).startsWith(repeat + "/") ? sub : null;
		String subPath = sub == null ? null : norm(sub).substring(repeat.length());
		List<ResponseRow> rows = new ArrayList<ResponseRow>();
		for (Object node : nodes(walk(doc, repeat))) {
			for (Object child : sub == null ? List.of(node) : nodes(walk(node, subPath))) {
				rows.add(row(request, doc, node, sub == null ? null : child, repeat, subPath));
			}
		}
		return rows.toArray(new ResponseRow[0]);
	}

	/**
	 * One row: each elementname# gets the value at its elementpath#, each aggregatename# the JSON at
	 * its aggregatepath#; without element paths, the node's own values by name.
	 */
	private static ResponseRow row(ParameterMap request, Object doc, Object node, Object child, String repeat, String subPath) {
		HashMap<String, String> elementMap = new HashMap<String, String>();
		flatten(child != null ? child : node, "", elementMap);
		ResponseRow row = new ResponseRow(elementMap);
		String[] paths = request.getValues("elementpath");
		String[] names = request.getValues("elementname");
		if (paths.length == 0 && node instanceof JSONObject) {
			for (String key : ((JSONObject) node).keySet()) {
				row.set(key, text(((JSONObject) node).get(key)));
			}
		}
		for (int i = 0; i < paths.length; i++) {
			row.set(names[i], text(resolve(doc, node, child, paths[i], repeat, subPath)));
		}
		String[] aggregatePaths = request.getValues("aggregatepath");
		for (int i = 0; i < aggregatePaths.length; i++) {
			row.set(request.getValues("aggregatename")[i], text(resolve(doc, node, child, aggregatePaths[i], repeat, subPath)));
		}
		return row;
	}

	/**
	 * A path is read from the row's node when it is relative, starts with the repeat path or holds
	 * "//" (then the part after it); from the sub-node when it starts with the sub-repeat path;
	 * otherwise from the document root. A leading /json is the root.
	 */
	private static Object resolve(Object doc, Object node, Object child, String path, String repeat, String subPath) {
		path = path.startsWith("/json") ? path.substring(5) : path;
		if (path.startsWith("/")) {
			String p = norm(path);
			if (p.startsWith(repeat + "/")) {
				path = p.substring(repeat.length() + 1);
			} else if (path.contains("//")) {
				path = path.substring(path.indexOf("//") + 2);
			} else {
				return first(walk(doc, p));
			}
		}
		if (child != null && norm("/" + path).startsWith(subPath + "/")) {
			return first(walk(child, norm("/" + path).substring(subPath.length())));
		}
		return first(walk(node, path));
	}

	/**
	 * The nodes at a path: "[n]" is element n (from 1) of an array, and a name under an array is
	 * read from each element.
	 */
	private static List<Object> walk(Object node, String path) {
		List<Object> current = List.of(node);
		for (String segment : path.split("/")) {
			if (segment.isEmpty()) {
				continue;
			}
			List<Object> next = new ArrayList<Object>();
			for (Object c : current) {
				if (c instanceof JSONArray && segment.matches("\\[\\d+\\]")) {
					Object e = ((JSONArray) c).opt(Integer.parseInt(segment.substring(1, segment.length() - 1)) - 1);
					if (e != null) {
						next.add(e);
					}
				} else if (c instanceof JSONArray) {
					for (Object e : (JSONArray) c) {
						if (e instanceof JSONObject && ((JSONObject) e).has(segment)) {
							next.add(((JSONObject) e).get(segment));
						}
					}
				} else if (c instanceof JSONObject && ((JSONObject) c).has(segment)) {
					next.add(((JSONObject) c).get(segment));
				}
			}
			current = next;
		}
		return current;
	}

	/**
	 * The nodes, with arrays opened to their elements.
	 */
	private static List<Object> nodes(List<Object> found) {
		List<Object> nodes = new ArrayList<Object>();
		for (Object f : found) {
			if (f instanceof JSONArray) {
				((JSONArray) f).forEach(nodes::add);
			} else {
				nodes.add(f);
			}
		}
		return nodes;
	}

	private static Object first(List<Object> found) {
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * A leaf's text, the JSON of an object or array, and null for JSON null or nothing.
	 */
	private static String text(Object value) {
		if (value == null || value == JSONObject.NULL) {
			return null;
		}
		return value instanceof String ? (String) value : value.toString();
	}

	/**
	 * Every leaf under node, named by its path in lower case with "_" between the parts (array
	 * elements by index); an array of values is also named whole, its values joined by ",".
	 */
	private static void flatten(Object node, String prefix, Map<String, String> map) {
		if (node instanceof JSONObject) {
			for (String key : ((JSONObject) node).keySet()) {
				flatten(((JSONObject) node).get(key), prefix + key.toLowerCase() + "_", map);
			}
		} else if (node instanceof JSONArray) {
			StringJoiner values = new StringJoiner(",");
			JSONArray array = (JSONArray) node;
			for (int i = 0; i < array.length(); i++) {
				flatten(array.get(i), prefix + i + "_", map);
				values.add(String.valueOf(text(array.get(i))));
			}
			map.put(prefix.substring(0, Math.max(prefix.length() - 1, 0)), values.toString());
		} else {
			map.put(prefix.substring(0, Math.max(prefix.length() - 1, 0)), text(node));
		}
	}

	/**
	 * The path without a leading /json, repeated "/" or a trailing "/".
	 */
	private static String norm(String path) {
		String p = (path.startsWith("/json") ? path.substring(5) : path).replaceAll("/+", "/");
		return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
	}

	/**
	 * The context of one handler run: its request, the script's values and the output rows.
	 */
	private class Call implements OperationContext {

		final SqlParser parser;
		final ParameterMap source;
		final ParameterMap request;
		final List<Map<String, String>> out;
		final List<String> columns;
		Map<String, String> row = new LinkedHashMap<String, String>();
		boolean pending;
		ResponseRow last;
		Object content;

		Call(SqlParser parser, ParameterMap source, ParameterMap request, List<Map<String, String>> out, List<String> columns) {
			this.parser = parser;
			this.source = source;
			this.request = request;
			this.out = out;
			this.columns = columns;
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
			switch (name) {
			case "query":
				return parser;
			case "connection":
				return FreshBooksHost.this;
			case "stream:content":
				return content;
			default:
				return null;
			}
		}

		public ParameterMap[] execute(HttpRequestSpec spec, ParameterMap request) throws OperationException {
			return send(spec, request);
		}

		public void execute(HttpRequestSpec spec, ParameterMap request, ResponseHandler handler) throws OperationException {
			for (ResponseRow r : send(spec, request)) {
				row = new LinkedHashMap<String, String>();
				for (String column : columns) {
					row.put(column, r.getValue(column));
				}
				last = r;
				handler.onRow(r);
			}
		}

		public void setOutput(String name, String value) {
			row.put(name, value);
			pending = true;
		}

		/**
		 * Adds the output row and starts a new one; a SELECT's row holds only the columns it asks
		 * for.
		 */
		public void commitRow() {
			Map<String, String> done = new LinkedHashMap<String, String>(columns.isEmpty() ? row : Map.of());
			for (String column : columns) {
				done.put(column, row.get(column));
			}
			out.add(done);
			row = new LinkedHashMap<String, String>();
			pending = false;
		}

		public void flush() {
			if (pending) {
				commitRow();
			}
		}
	}

	/**
	 * Runs the statements given as arguments, separated by ";" outside '...' strings, one after the
	 * other on one connection with the settings given as system properties, and prints one line per
	 * row ("Name=value, ...") or the error message of each.
	 */
	public static void main(String[] args) throws IOException {
		Map<String, String> settings = new HashMap<String, String>();
		for (String name : SETTINGS) {
			if (System.getProperty(name) != null) {
				settings.put(name, System.getProperty(name));
			}
		}
		FreshBooksHost host = new FreshBooksHost(settings);
		for (String sql : String.join(" ", args).split(";(?=(?:[^']*'[^']*')*[^']*$)")) {
			try {
				for (Map<String, String> row : sql.isBlank() ? List.<Map<String, String>>of() : host.run(sql)) {
					StringJoiner line = new StringJoiner(", ");
					row.forEach((name, value) -> line.add(name + "=" + (value == null ? "" : value)));
					System.out.println(line);
				}
			} catch (Exception e) {
				System.out.println("Error: " + e.getMessage());
			}
		}
		host.close();
	}
}
