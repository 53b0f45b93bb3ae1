/*
 * Holds the entries of an OR.
 */
package TelvaVik;

import java.util.List;

/**
 * An OR over its entries.
 */
class OrExpression extends ExpressionBase {

	private final List<ExpressionItem> items;

	OrExpression(List<ExpressionItem> items) {
		// List.copyOf keeps an unmodifiable copy and rejects null entries.
		this.items = List.copyOf(items);
	}

	List<ExpressionItem> getItems() {
		return items;
	}
}
