package TelvaVik;

/**
 * Same as ExpressionNode.
 */
abstract class ExpressionItem extends ExpressionPart {
}
