/*
 * Gives expression nodes a normalize step that ExpressionList overrides; here it returns the node
 * unchanged whatever invert says.
 */
package TelvaVik;

/**
 * Same as ExpressionNode; the type normalize gives.
 */
abstract class ExpressionBase extends ExpressionItem {

	/**
	 * This node in normal form; a leaf already is.
	 */
	public ExpressionBase normalize(boolean invert) {
		return this;
	}
}
