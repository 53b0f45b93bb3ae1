package TelvaVik;

/**
 * An operand that is true or false: what WHERE, AND, OR and NOT hold.
 */
abstract class Condition extends Operand {
}
