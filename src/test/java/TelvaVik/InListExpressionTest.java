/*
 * Checks how InListExpression reports its entries: which column operands it yields for a table,
 * whether it is redundant or holds a parameter, and what normalize turns it into. Column refs a
 * and b belong to QueryContext t, and the in helper builds a list under a chosen parent.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class InListExpressionTest {

	private final QueryContext t = new QueryContext("t");
	private final ColumnRef a = new ColumnRef(t, "a", null);
	private final ColumnRef b = new ColumnRef(t, "b", null);

	/** IN(entries) under parent. */
	private static InListExpression in(ExpressionNode parent, ExpressionBase... entries) {
		InListExpression list = new InListExpression(parent);
		for (ExpressionBase e : entries)
			list.add(e);
		return list;
	}

	private InListExpression inAB() {
		return in(new ExpressionList("WHERE", null, false), new ColumnReference(t, a),
				new ColumnReference(t, b));
	}

	@Test
	void extractValuesTakesColumnsOfTheTable() {
		InListExpression list = inAB();
		// A context named T still matches table t, so the name comparison ignores case. Another
		// table name gives null.
		assertArrayEquals(new Operand[] {a, b}, list.extractValues(new QueryContext("T", "x")));
		assertTrue(list.isMultiValued());
		assertNull(list.extractValues(new QueryContext("u")));
		// Once a non-column entry is added, no operands are extracted, even for t.
		list.add(new ValueEntry(new Value(ValueType.INTEGER, "1")));
		assertNull(list.extractValues(t));
	}

	@Test
	void isRedundantFollowsTheRoot() {
		ExpressionList root = new ExpressionList("WHERE", null, true);
		// Redundancy is read from the root of the parent chain. It is true only when that root
		// ExpressionList was built with true, and false when there is no parent at all.
		assertTrue(in(new ExpressionList("AND", root, false)).isRedundant());
		assertFalse(inAB().isRedundant());
		assertFalse(in(null).isRedundant());
	}

	@Test
	void hasParameterWhenAnEntryHoldsOne() {
		assertFalse(inAB().hasParameter());
		// Only ValueType.PARAMETER counts; a STRING that starts with @ does not.
		assertFalse(in(null, new ValueEntry(new Value(ValueType.STRING, "@p"))).hasParameter());
		assertTrue(in(null, new ColumnReference(t, a), new ValueEntry(new Value(ValueType.PARAMETER, "@p")))
				.hasParameter());
	}

	@Test
	void normalizeGivesAnOrOverTheEntries() {
		InListExpression list = inAB();
		// Two entries become an OR over the same items. A single entry is returned as itself, and
		// an empty list returns itself unchanged.
		OrExpression or = (OrExpression) list.normalize(false);
		assertEquals(list.getItems(), or.getItems());
		ColumnReference only = new ColumnReference(t, a);
		assertSame(only, in(null, only).normalize(true));
		InListExpression empty = in(null);
		assertSame(empty, empty.normalize(false));
	}
}
