/*
 * IN-list node whose items can be read as operands for the query's table, or normalized into an OR
 * of its items.
 */
package TelvaVik;

class InListExpression extends ExpressionList {
	public InListExpression(ExpressionNode parent) {
		super("IN(targets)", parent, true);
	}

	/**
	 * Returns one operand per item only when every item is a column reference on the context's
	 * table; any other item makes the whole result null.
	 */
	public Operand [] extractValues(QueryContext context) {
		Operand [] operands = new Operand[size()];
		int valuePos = 0;

		for (ExpressionPart column : this) {
			if ((column instanceof ColumnReference)
					&& ValueComparator.matches(((ColumnReference)column).getTable().getName(), context.getTableName())) {
				operands[valuePos++] = (((ColumnReference)column).getOperand());
			} else {
				return null;
			}
		}

		return operands;
	}

	@Override
	public boolean isMultiValued() {
		return true;
	}

	@Override
	public boolean isRedundant() {
		// Walks up to the root. The list counts as redundant only if it has a parent and its root
		// reports itself redundant.
		ExpressionNode node;
		for (node = this; node.getParent() != null; node = node.getParent())
			;
		return node != this && node.isRedundant();
	}

	@Override
	public boolean hasParameter() {
		for (ExpressionItem value : getItems()) {
			if (value.hasParameter()) {
				return true;
			}
		}

		return false;
	}

	@Override
	public ExpressionBase normalize(boolean invert) {
		// A list of more than one item becomes an OrExpression of its items; otherwise the
		// parent's normalize handles it.
		return size() > 1 ? new OrExpression(getItems()) : super.normalize(invert);
	}
}
