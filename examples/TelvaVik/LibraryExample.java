/*
 * Runs library calls one after another and prints each result. Two headers are built and two
 * binary formats are written and read back. SQL is parsed, rewritten and written again, and rows
 * are joined. A queue is flushed on a worker thread, and a request is dispatched and then
 * finished. A state stack and an error message are shown, and a cache is refreshed after an
 * insert. Each step stands alone except the last, which works through one host that is closed at
 * the end.
 */
package TelvaVik;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * The library calls that no host runs, each with its printed result. The flush task subclass, the
 * request target and the ExecutionContext are what a caller supplies; the caching handler reads
 * through a context of the FreshBooks host stand-in.
 */
public class LibraryExample {

	public static void main(String[] args) throws Exception {
		DigestAuth digest = new DigestAuth();
		// Digest authentication hashes the challenge's realm and nonce with the user, password,
		// method and URI, so all three setters run before the header is built.
		digest.parseChallenge("Digest realm=\"shop\", qop=\"auth\", nonce=\"4d2f\", opaque=\"77\"");
		digest.setCredentials("kim", "s3cret");
		digest.setRequest("GET", "/orders", null);
		System.out.println("Digest:      " + digest.buildAuthorizationHeader());

		JweHeader jwe = new JweHeader();
		jwe.setKeyAlgorithm(3);
		jwe.setContentEncryption(5);
		jwe.setPartyUInfo("Alice");
		System.out.println("JWE header:  " + jwe.toJson());

		GoawayFrame goaway = new GoawayFrame();
		// 16384 is one past 16383, the largest value a two-byte variable-length integer can hold.
		goaway.setPushId(16384);
		byte[] frame = goaway.encode();
		GoawayFrame read = new GoawayFrame();
		read.decode(frame);
		System.out.println("GOAWAY:      " + hex(frame) + " -> " + read);

		BinaryEnvelope envelope = new BinaryEnvelope(new EnvelopeHeader((byte) 5), "left".getBytes(), new byte[0], new byte[] { 1, 2 });
		System.out.println("Envelope:    " + envelope.toBytes().length + " bytes, round trip equal: "
				+ envelope.equals(BinaryEnvelope.fromBytes(envelope.toBytes())));

		String apply = "SELECT * FROM Invoices i CROSS APPLY OPENJSON(i.Data) s WITH (a int)";
		// The lambda is the ExecutionContext: it receives the rewritten statement, prints it in
		// its own dialect's SQL and returns no rows.
		new CrossApplyRewriter(new ParsedQuery(apply), new RewriteEnvironment(false)).execute(statement -> {
			System.out.println("CROSS APPLY: " + apply + "\n          -> " + statement.getDialect().statementToSql(statement));
			return List.of();
		});

		// By De Morgan's laws NOT (a = 1 AND b >= 2) equals a <> 1 OR b < 2, which pushing the
		// negation inward must preserve.
		Condition where = new SqlParser("SELECT * FROM t WHERE NOT (a = 1 AND b >= 2)").getStatement().getCriteria();
		System.out.println("NOT pushed:  " + new SqlDialect().expressionToSql(new NegationPusher().apply(where)));

		SqliteDialect sqlite = new SqliteDialect();
		System.out.println("SQLite:      " + sqlite.statementToSql(new SqlParser("ALTER TABLE Orders ADD Qty INTEGER", sqlite).getStatement()));

		// The predicate matches an order's second field to a customer's first: o1 meets c2 and o3
		// meets c1, while o2's c9 has no customer.
		List<JoinRecord> orders = List.of(new JoinedRecord("o1", "c2"), new JoinedRecord("o2", "c9"), new JoinedRecord("o3", "c1"));
		List<JoinRecord> customers = List.of(new JoinedRecord("c1", "Lund"), new JoinedRecord("c2", "Oslo"));
		new NestedJoinOperator(new JoinContext(orders, customers, (o, c) -> o.get(1).equals(c.get(0)),
				r -> System.out.println("Joined:      " + r)), new Vector<Exception>()).run();

		Vector queue = new Vector();
		for (int i = 1; i <= 3; i++) {
			queue.add(new QueueEntry(i, "lot-" + i));
		}
		BatchFlushTask task = new BatchFlushTask("example", "sink", queue) {
			protected void open() {
			}

			protected void processItem(int entryId, String data, boolean lastOfBatch) {
				System.out.println("Flushed:     " + entryId + " " + data + (lastOfBatch ? " (last of batch)" : ""));
			}

			protected void close() {
			}
		};
		// The task runs on its own thread; the 200 ms sleep gives it time to flush the three
		// entries before stop() ends it and join() waits for it.
		Thread flusher = new Thread(task);
		flusher.start();
		Thread.sleep(200);
		task.stop();
		flusher.join();

		StatefulRequest request = new StatefulRequest("invoice 7");
		request.setTarget(new RequestOwner() {
			public void handle(MessageRequest r) throws OperationException {
				super.handle(r);
				System.out.println("Dispatched:  " + ((StatefulRequest) r).getSubject());
			}
		});
		request.setAttributes(new Hashtable(java.util.Map.of("who", "ann")));
		request.dispatch();
		// The second dispatch runs on the state the first one left; status and attributes are read
		// only after finish().
		request.dispatch();
		request.finish();
		System.out.println("Request:     status " + request.getStatus() + ", attributes " + request.getAttributes());

		NestedStateStack stack = new NestedStateStack();
		stack.push(1);
		stack.incrementCount();
		System.out.print("State stack: state " + stack.getState() + " count " + stack.getCount());
		stack.pop();
		System.out.println(", after pop state " + stack.getState() + " depth " + stack.depth());

		System.out.println("Message 402: " + ExceptionMessages.createException(402).getMessage());

		FreshBooksHost host = new FreshBooksHost(java.util.Map.of("OAuthAccessToken", "demo"));
		OperationContext clients = host.newContext();
		clients.getParameters().set("url", "https://api.freshbooks.com/accounting/account/AbC123/users/clients");
		clients.getParameters().set("requestType", "GET");
		clients.getParameters().set("token", "demo");
		clients.getParameters().set("repeatElementXPath", "/response/result/clients");
		CachingHandler cached = new CachingHandler();
		// initCache fetches through this context and keeps it in fetchContext, so both counts come
		// from the same request.
		cached.initCache(clients);
		int before = cached.getRows().length;
		host.run("INSERT INTO Clients (Organization) VALUES ('Fresh Co')");
		cached.refresh();
		System.out.println("Cached rows: " + before + ", after a client is added and refresh() " + cached.getRows().length);
		host.close();
	}

	private static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// %02x on a byte gives two lowercase digits even when the byte is negative: (byte) -1
			// prints ff, and {1, 2} becomes "01 02" once the trailing space is trimmed.
			sb.append(String.format("%02x ", b));
		}
		return sb.toString().trim();
	}
}
