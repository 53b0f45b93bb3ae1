/*
 * Parses a WHERE clause, runs NegationPusher over it and prints the result with SqlDialect, so
 * each case shows how a NOT is pushed into the condition beneath it.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class NegationPusherTest {

	/** The WHERE condition of SELECT * FROM t WHERE where, pushed down and written back. */
	private static String push(String where) throws Exception {
		Condition c = new SqlParser("SELECT * FROM t WHERE " + where).getStatement().getCriteria();
		return new SqlDialect().expressionToSql(new NegationPusher().apply(c));
	}

	@Test
	void deMorganAndComplements() throws Exception {
		// NOT over AND becomes an OR of the negated parts, and NOT over OR becomes an AND. Each
		// comparison is swapped for its complement: = to <>, != to =, > to <=, <= to >, < to >=.
		assertEquals("a <> 1 OR b < 2", push("NOT (a = 1 AND b >= 2)"));
		assertEquals("a <> 1 AND a = 2 AND a <= 3 AND a > 4 AND a >= 5",
				push("NOT (a = 1 OR a != 2 OR a > 3 OR a <= 4 OR a < 5)"));
		// The rewritten OR is parenthesized because it now sits under AND.
		assertEquals("(a <> 1 OR b <> 2) AND c = 3", push("NOT (a = 1 AND b = 2) AND c = 3"));
	}

	@Test
	void doubleNotCancels() throws Exception {
		assertEquals("x > 1", push("NOT NOT x > 1"));
	}

	@Test
	void inAndIsSwap() throws Exception {
		// IN and NOT IN swap, as do IS NULL and IS NOT NULL.
		assertEquals("a NOT IN (1, 'x')", push("NOT a IN (1, 'x')"));
		assertEquals("a IN (1)", push("NOT a NOT IN (1)"));
		assertEquals("a IS NOT NULL", push("NOT a IS NULL"));
		assertEquals("a IS NULL", push("NOT a IS NOT NULL"));
	}

	@Test
	void noComplementStaysWrapped() throws Exception {
		// LIKE, REGEXP, a bare column and TRUE have no complement, so their NOT stays. NOT a NOT
		// LIKE still cancels, because NOT LIKE is itself held as a NOT over LIKE.
		assertEquals("NOT a LIKE 'x%'", push("NOT a LIKE 'x%'"));
		assertEquals("a LIKE 'x%'", push("NOT a NOT LIKE 'x%'"));
		assertEquals("NOT Active", push("NOT Active"));
		assertEquals("NOT TRUE", push("NOT TRUE"));
		assertEquals("NOT a REGEXP '^x'", push("NOT a REGEXP '^x'"));
		ColumnRef a = new ColumnRef(null, "a", null);
		// IS FALSE is built by hand, and it also keeps its NOT.
		assertEquals("NOT a IS FALSE", new SqlDialect().expressionToSql(new NegationPusher()
				.apply(new NotCondition(new ComparisonCondition(a, ComparisonOperator.FALSE, null)))));
	}
}
