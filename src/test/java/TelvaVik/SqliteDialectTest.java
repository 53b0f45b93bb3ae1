/*
 * Checks that SqliteDialect renders parsed statements back to SQL. ADD column forms come out as
 * one canonical text, and ALTER COLUMN, DROP COLUMN and multi-column ADD are refused with fixed
 * OperationException messages. Identifiers are quoted by doubling the closing quote, and NEGATE
 * calls are written back unchanged.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SqliteDialectTest {

	private final SqliteDialect sqlite = new SqliteDialect();

	/**
	 * Parses with whichever dialect is passed but always renders through sqlite, so statements
	 * parsed with the plain SqlDialect still expect the Sqlite wording below.
	 */
	private String roundTrip(String sql, SqlDialect parseWith) throws Exception {
		return sqlite.statementToSql(new SqlParser(sql, parseWith).getStatement());
	}

	@Test
	void addColumnRoundTrips() throws Exception {
		assertEquals("ALTER TABLE t ADD c INTEGER", roundTrip("ALTER TABLE t ADD c INTEGER", sqlite));
		// Keywords are written in upper case, while the type text VARCHAR(20) is kept as given.
		assertEquals("ALTER TABLE t ADD c VARCHAR(20)", roundTrip("alter table t add c VARCHAR(20)", sqlite));
		// The optional COLUMN keyword is not written back.
		assertEquals("ALTER TABLE t ADD Qty INTEGER", roundTrip("ALTER TABLE t ADD COLUMN Qty INTEGER", sqlite));
	}

	@Test
	void refusesWhatSqliteCannotDo() {
		String alter = "The Sqlite does not support alter column action.";
		String drop = "The Sqlite does not support drop column action.";
		SqlDialect generic = new SqlDialect();
		assertEquals(alter, assertThrows(OperationException.class,
				() -> roundTrip("ALTER TABLE t ALTER COLUMN c TEXT", sqlite)).getMessage());
		assertEquals(drop, assertThrows(OperationException.class,
				() -> roundTrip("ALTER TABLE t DROP COLUMN c", sqlite)).getMessage());
		assertEquals(alter, assertThrows(OperationException.class,
				() -> roundTrip("ALTER TABLE t ALTER COLUMN c TEXT", generic)).getMessage());
		assertEquals(drop, assertThrows(OperationException.class,
				() -> roundTrip("ALTER TABLE t DROP COLUMN c", generic)).getMessage());
		// Only one column definition is allowed per ADD, so two definitions are refused.
		assertEquals("Add column action must have one column definition.",
				assertThrows(OperationException.class,
						() -> roundTrip("ALTER TABLE t ADD c INTEGER, d TEXT", generic)).getMessage());
	}

	@Test
	void quoteIdentifierWrapsAndDoublesTheClosingQuote() {
		assertEquals("\"a\"\"b\"", sqlite.quoteIdentifier("a\"b", "\"", "\""));
		assertEquals("[a]]b]", sqlite.quoteIdentifier("a]b", "[", "]"));
		// A null opening quote still gives double quotes on both sides, and the "]" passed as the
		// closing quote is not used.
		assertEquals("\"x\"", sqlite.quoteIdentifier("x", null, "]"));
		// An empty opening quote leaves the name bare.
		assertEquals("x", sqlite.quoteIdentifier("x", "", "\""));
	}

	@Test
	void negateIsWrittenThroughTheDialect() throws Exception {
		SqlParser p = new SqlParser("SELECT NEGATE(NEGATE(t.a)), b FROM T1 t WHERE NEGATE(b) > 1");
		// The WHERE criteria is a comparison whose left operand is the NEGATE(b) call.
		Operand negate = ((ComparisonCondition) p.getStatement().getCriteria()).getLeft();
		assertEquals("NEGATE(b)", sqlite.expressionToSql(negate));
		// The nested NEGATE calls and the alias t come out exactly as parsed.
		assertEquals("SELECT NEGATE(NEGATE(t.a)), b FROM T1 t WHERE NEGATE(b) > 1",
				sqlite.statementToSql(p.getStatement()));
	}
}
