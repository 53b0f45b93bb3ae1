/*
 * Parses SQL with SqlParser and prints it back with SqlDialect, checking statement types, operator
 * precedence, normalized output and the wording of syntax errors. When a round trip returns its
 * input unchanged, the input is already in printed form. error expects the SqlParser constructor
 * itself to throw OperationException.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SqlParserTest {

	private static String roundTrip(String sql) throws Exception {
		return new SqlDialect().statementToSql(new SqlParser(sql).getStatement());
	}

	private static String error(String sql) {
		return assertThrows(OperationException.class, () -> new SqlParser(sql)).getMessage();
	}

	@Test
	void eachStatementKindParses() throws Exception {
		// Each string is already in printed form, so the round trip must return it unchanged. The
		// cases include a doubled quote, a negative decimal, a parameter and an EXEC with no
		// arguments.
		String[] sql = { "SELECT a, t.b, f(c, 'x') FROM T1 t WHERE a = 1 LIMIT 5",
				"INSERT INTO Clients (FName, Age, Note) VALUES ('it''s', -2.5, NULL)",
				"UPDATE Clients SET FName = @name WHERE Id > -2", "DELETE FROM Clients WHERE Id = 3",
				"EXEC UploadAttachment FileName = 'a.pdf', Size = 10", "EXEC Ping",
				"ALTER TABLE t ADD COLUMN IF NOT EXISTS c INTEGER, d VARCHAR(9)",
				"ALTER TABLE t ALTER COLUMN c TEXT", "ALTER TABLE t DROP COLUMN c" };
		StatementType[] types = { StatementType.SELECT, StatementType.INSERT, StatementType.UPDATE,
				StatementType.DELETE, StatementType.EXEC, StatementType.EXEC, StatementType.ALTER,
				StatementType.ALTER, StatementType.ALTER };
		for (int i = 0; i < sql.length; i++) {
			assertEquals(sql[i], roundTrip(sql[i]));
			assertEquals(types[i], new SqlParser(sql[i]).getType());
		}
		// Keywords are upper-cased, and a trailing semicolon or whitespace is dropped.
		assertEquals("SELECT * FROM t", roundTrip("select * from t;"));
		assertEquals("SELECT Id FROM t", roundTrip("SELECT Id FROM t \t\r\n"));
	}

	@Test
	void conditionRules() throws Exception {
		Statement s = new SqlParser("SELECT * FROM t WHERE a = 1 OR b = 2 AND c = 3").getStatement();
		// AND binds tighter than OR, so the OR is the root and the AND is its right side.
		CompoundCondition or = (CompoundCondition) s.getCriteria();
		assertEquals(LogicalOperator.Or, or.getOperator());
		assertEquals(LogicalOperator.And, ((CompoundCondition) or.getRight()).getOperator());
		assertEquals("SELECT * FROM t WHERE (a = 1 OR b = 2) AND NOT (c = 3 OR d IS NOT NULL)",
				roundTrip("SELECT * FROM t WHERE (a = 1 OR b = 2) AND NOT (c = 3 OR d IS NOT NULL)"));
		// != prints as <>, and b NOT LIKE prints as NOT b LIKE.
		assertEquals("SELECT * FROM t WHERE a NOT IN (1, 'x''y', @p) AND NOT b LIKE 'z%' AND c <> 4",
				roundTrip("SELECT * FROM t WHERE a NOT IN (1, 'x''y', @p) AND b NOT LIKE 'z%' AND c != 4"));
		// An operator without a fixed kind, such as REGEXP, parses as CUSTOM.
		ComparisonCondition custom = (ComparisonCondition) new SqlParser("SELECT * FROM t WHERE a REGEXP 'x'")
				.getStatement().getCriteria();
		assertEquals(ComparisonOperator.CUSTOM, custom.getOperator());
		// A bare column and TRUE are accepted as conditions.
		assertEquals("SELECT * FROM t WHERE Active AND TRUE LIMIT 1",
				roundTrip("SELECT * FROM t WHERE Active AND TRUE LIMIT 1"));
	}

	@Test
	void syntaxErrorsNameWhatWasExpected() {
		// Each message names what the grammar expected and the token it found, or the end of the
		// statement.
		assertEquals("Expected FROM but found 't'.", error("SELECT * t"));
		assertEquals("Expected ',' but found ')'.", error("INSERT INTO t (a, b) VALUES (1)"));
		assertEquals("Expected a value but found the end of the statement.",
				error("SELECT * FROM t WHERE a ="));
		assertEquals("Expected IN or LIKE but found 'NULL'.", error("SELECT * FROM t WHERE a NOT NULL"));
		assertEquals("Expected ')' but found the end of the statement.",
				error("SELECT * FROM t WHERE (a = 1"));
		assertEquals("Expected the end of the statement but found 'y'.", error("SELECT * FROM t x y"));
		// LIMIT needs a whole number within range; a decimal or a value as large as 99999999999 is
		// refused.
		assertEquals("Expected a row count but found 'ten'.", error("SELECT * FROM t LIMIT ten"));
		assertEquals("Expected a row count but found '1.5'.", error("SELECT * FROM t LIMIT 1.5"));
		assertEquals("Expected a row count but found '99999999999'.", error("SELECT * FROM t LIMIT 99999999999"));
		// The line separator U+2028 is not treated as whitespace, so it ends up as a stray token.
		assertEquals("Expected the end of the statement but found '\u2028'.", error("DELETE FROM t\u2028WHERE Id = 1"));
		// An unclosed string gets its own message.
		assertEquals("Expected ' to close the string.", error("UPDATE t SET a = 'x"));
		// EXEC arguments must be name = value pairs.
		assertEquals("Expected '=' but found 'b'.", error("EXEC Op a b"));
		assertEquals("Expected ADD, ALTER or DROP but found 'RENAME'.", error("ALTER TABLE t RENAME TO u"));
		assertEquals("Expected SELECT, INSERT, UPDATE, DELETE, EXEC or ALTER but found 'DROP'.",
				error("DROP TABLE t"));
	}
}
