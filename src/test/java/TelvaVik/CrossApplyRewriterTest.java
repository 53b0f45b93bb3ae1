/*
 * Runs CrossApplyRewriter over parsed queries and compares the SQL of the statement it runs with
 * expected text. run executes with a callback that returns no rows, so only the chosen statement
 * is checked. rewrite also writes the parsed root statement back and requires it to equal the
 * input, which shows the rewrite leaves the parse tree as parsed. refusal returns the message of
 * whatever exception the run throws, parse errors included.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class CrossApplyRewriterTest {

	private static ExecutionResult run(ParsedQuery q) throws Exception {
		return new CrossApplyRewriter(q, new RewriteEnvironment(false)).execute(s -> List.of());
	}

	/**
	 * The SQL of the statement the rewriter ran; the parsed statement must still read as sql.
	 */
	private static String rewrite(String sql) throws Exception {
		ParsedQuery q = new ParsedQuery(sql);
		Statement s = run(q).getStatement();
		Statement original = q.getParseTree().getRoot().getStatement();
		assertEquals(sql, original.getDialect().statementToSql(original));
		return s.getDialect().statementToSql(s);
	}

	private static String refusal(String sql) {
		return assertThrows(Exception.class, () -> run(new ParsedQuery(sql))).getMessage();
	}

	/**
	 * For STRING_SPLIT with two arguments the call gets OUTPARNUM = 1 for the added value column
	 * and INPARNUM = 2 for the arguments, and CA holds the clause's SQL with quotes doubled, so
	 * ',' becomes '',''. Each clause turns into an INNER JOIN on a sub-select from #DUMMY named by
	 * the clause's alias.
	 */
	@Test
	void applyBecomesAnInnerJoinOnASubSelectOverDummy() throws Exception {
		// STRING_SPLIT gets its "value" column, so it goes through the declared-column call.
		assertEquals("SELECT * FROM Invoices i INNER JOIN (SELECT STORED_PROCEDURE_APPLY(OUTPARNUM = 1, "
				+ "P1 = 's.value', INPARNUM = 2, i.Tags, ',', CA = 'CROSS APPLY STRING_SPLIT(i.Tags, '','') s "
				+ "WITH (value varchar(2000))') FROM #DUMMY s) s",
				rewrite("SELECT * FROM Invoices i CROSS APPLY STRING_SPLIT(i.Tags, ',') s"));
		// GENERATE_SERIES gets no WITH, so its call is wrapped whole in TABLE_FUNCTION_APPLY.
		assertEquals("SELECT * FROM Invoices i INNER JOIN (SELECT TABLE_FUNCTION_APPLY(GENERATE_SERIES(1, "
				+ "i.Total)) FROM #DUMMY n) n",
				rewrite("SELECT * FROM Invoices i CROSS APPLY GENERATE_SERIES(1, i.Total) n"));
		ParsedQuery q = new ParsedQuery("SELECT * FROM Invoices i CROSS APPLY GENERATE_SERIES(1, 2) n");
		QueryContext from = run(q).getStatement().getFrom();
		// Only the joined sub-select the clause became counts as an apply alias; the main table
		// and null do not.
		assertFalse(CrossApplyRewriter.isCrossApplyAlias(from));
		assertTrue(CrossApplyRewriter.isCrossApplyAlias(from.getJoin().getTable()));
		assertFalse(CrossApplyRewriter.isCrossApplyAlias(null));
	}

	/**
	 * Two declared columns give OUTPARNUM = 2 with P1 and P2 named alias.column, one argument
	 * gives INPARNUM = 1, and the WHERE with its parameter passes through unchanged.
	 */
	@Test
	void declaredColumnsGiveTheStoredProcedureCall() throws Exception {
		// The unqualified Data is bound to i in the rewrite only.
		assertEquals("SELECT s.a FROM Invoices i INNER JOIN (SELECT STORED_PROCEDURE_APPLY(OUTPARNUM = 2, "
				+ "P1 = 's.a', P2 = 's.b', INPARNUM = 1, i.Data, CA = 'CROSS APPLY OPENJSON(i.Data) s "
				+ "WITH (a int, b varchar(10))') FROM #DUMMY s) s WHERE i.Id = @id",
				rewrite("SELECT s.a FROM Invoices i CROSS APPLY OPENJSON(Data) s WITH (a int, b varchar(10)) "
						+ "WHERE i.Id = @id"));
		// Without an alias, a single clause names its columns alone and the sub-select by its context.
		assertEquals("SELECT * FROM t INNER JOIN (SELECT STORED_PROCEDURE_APPLY(OUTPARNUM = 1, P1 = 'x', "
				+ "INPARNUM = 1, COUNT(*), CA = 'CROSS APPLY OPENXML(COUNT(*)) WITH (x int)') FROM #DUMMY) "
				+ "_ca12345678901", rewrite("SELECT * FROM t CROSS APPLY OPENXML(COUNT(*)) WITH (x int)"));
	}

	@Test
	void missingAliasesAndWithClausesAreRefused() {
		// With several clauses each one needs an alias; OPENJSON in any case needs WITH, and the
		// message quotes the name as written; the last message comes from TokenStream.expect.
		assertEquals("Table-valued function 'g' in CROSS APPLY clause requires an alias",
				refusal("SELECT * FROM t CROSS APPLY f(a) CROSS APPLY g(b)"));
		assertEquals("Cross apply table valued function 'openjson' should be used with WITH clause.",
				refusal("SELECT * FROM Invoices i CROSS APPLY openjson(i.Data) j"));
		assertEquals("Expected JOIN but found 'c'.", refusal("SELECT * FROM a INNER c ON x = y"));
	}

	@Test
	void withoutApplyTheOriginalRunsAndJoinedTablesExpandInPlace() throws Exception {
		ParsedQuery q = new ParsedQuery("SELECT * FROM Invoices i INNER JOIN Clients c ON i.ClientId = c.Id");
		Statement original = q.getParseTree().getRoot().getStatement();
		// With no CROSS APPLY, rewriteQuery returns null and execute runs the very statement that
		// was parsed.
		assertNull(new CrossApplyRewriter(q, new RewriteEnvironment(false)).rewriteQuery(q));
		assertSame(original, run(q).getStatement());

		// A clause after an INNER JOIN adds its own join after the existing one, and the WHERE
		// comes after them all.
		assertEquals("SELECT * FROM Invoices i INNER JOIN Clients c ON i.ClientId = c.Id INNER JOIN (SELECT "
				+ "TABLE_FUNCTION_APPLY(f(c.Tags)) FROM #DUMMY t) t WHERE t.x = 1",
				rewrite("SELECT * FROM Invoices i INNER JOIN Clients c ON i.ClientId = c.Id "
						+ "CROSS APPLY f(c.Tags) t WHERE t.x = 1"));
		// An unqualified column goes to the table that owns the clause, or to an earlier clause that declares it.
		assertTrue(rewrite("SELECT * FROM Invoices i INNER JOIN Clients c ON i.ClientId = c.Id CROSS APPLY f(Tags) t")
				.endsWith("(SELECT TABLE_FUNCTION_APPLY(f(c.Tags)) FROM #DUMMY t) t"));
		// The y declared in the OPENJSON WITH claims the unqualified Y of the next clause, so that
		// lookup ignores case.
		assertTrue(rewrite("SELECT * FROM a CROSS APPLY OPENJSON(x) s WITH (y int) CROSS APPLY g(Y) u")
				.contains("OPENJSON(a.x) s WITH (y int)') FROM #DUMMY s) s INNER JOIN (SELECT TABLE_FUNCTION_APPLY(g(s.Y))"));
		// Clauses keep their order; a later one sees an earlier alias; the join follows them.
		assertEquals("SELECT * FROM a INNER JOIN (SELECT TABLE_FUNCTION_APPLY(f(a.x)) FROM #DUMMY s) s "
				+ "INNER JOIN (SELECT TABLE_FUNCTION_APPLY(g(s.y)) FROM #DUMMY u) u INNER JOIN b ON b.k = u.k",
				rewrite("SELECT * FROM a CROSS APPLY f(x) s CROSS APPLY g(s.y) u INNER JOIN b ON b.k = u.k"));
	}

	@Test
	void aDerivedTableKeepsItsSubSelect() throws Exception {
		// With or without a plain join, a FROM holding a sub-select keeps it, written in
		// parentheses before the first INNER JOIN.
		for (String rest : new String[] { " CROSS APPLY f(x) t", " INNER JOIN b ON b.k = d.k CROSS APPLY f(x) t" }) {
			ParsedQuery q = new ParsedQuery("SELECT * FROM d" + rest);
			Statement s = q.getParseTree().getRoot().getStatement();
			QueryContext from = s.getFrom();
			// The new context reuses the parsed join and apply chain and carries a sub-select from
			// SqlParser; the other arguments are null.
			s.setFrom(new QueryContext(null, null, "d", "d", from.getJoin(), null,
					new SqlParser("SELECT * FROM x").getStatement(), null, from.getApplyChain(), null));
			Statement r = run(q).getStatement();
			assertTrue(r.getDialect().statementToSql(r).startsWith("SELECT * FROM (SELECT * FROM x) d INNER JOIN "));
		}
	}
}
