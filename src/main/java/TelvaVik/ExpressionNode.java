/*
 * Base of the expression tree; its methods report parent, redundancy, multiple values and
 * parameters, and the defaults describe a root that has none of these.
 */
package TelvaVik;

/**
 * A node of an expression tree. ExpressionPart, ExpressionItem and ExpressionBase are other names
 * for it.
 */
abstract class ExpressionNode {

	/**
	 * The node this one was built under; null for a root.
	 */
	public ExpressionNode getParent() {
		return null;
	}

	public boolean isRedundant() {
		return false;
	}

	public boolean isMultiValued() {
		return false;
	}

	public boolean hasParameter() {
		return false;
	}
}
