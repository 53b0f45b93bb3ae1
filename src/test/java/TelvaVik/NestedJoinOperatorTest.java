/*
 * Runs NestedJoinOperator over small order and customer lists, collecting joined rows in out and
 * condition failures in errors.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class NestedJoinOperatorTest {

	final List<JoinedRecord> out = new ArrayList<>();
	final List<Exception> errors = new ArrayList<>();

	/** Joins orders (id, customer id) with customers (id, name) on the customer id. */
	void join(List<JoinRecord> orders) {
		// Customer id 10 appears twice, so a single order can match two customers.
		List<JoinRecord> customers = List.of(new JoinedRecord(10, "Ann"), new JoinedRecord(20, "Bo"), new JoinedRecord(10, "Cy"));
		new NestedJoinOperator(new JoinContext(orders, customers, (o, c) -> o.get(1).equals(c.get(0)), out::add), errors).run();
	}

	@Test
	void joinsExactlyTheMatchingPairs() {
		join(List.of(new JoinedRecord(1, 10), new JoinedRecord(2, 30), new JoinedRecord(3, 20)));
		// Each joined row is the order's fields followed by the customer's. Order 2, with customer
		// 30, matches nothing.
		assertEquals("[[1, 10, 10, Ann], [1, 10, 10, Cy], [3, 20, 20, Bo]]", out.toString());
		assertEquals(List.of(), errors);
	}

	@Test
	void aThrowingConditionGoesToTheErrorList() {
		// The null customer id makes the condition throw. Only one exception is recorded across
		// three customers, so the failing order is dropped and the join goes on with order 3.
		join(List.of(new JoinedRecord(1, 10), new JoinedRecord(2, null), new JoinedRecord(3, 20)));
		assertEquals("[[1, 10, 10, Ann], [1, 10, 10, Cy], [3, 20, 20, Bo]]", out.toString());
		assertEquals(1, errors.size());
		assertInstanceOf(NullPointerException.class, errors.get(0));
	}
}
