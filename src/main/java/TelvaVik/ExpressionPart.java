package TelvaVik;

/**
 * Same as ExpressionNode.
 */
abstract class ExpressionPart extends ExpressionNode {
}
