package TelvaVik;

/**
 * Marker for what SqlBuilder writes: statements, operands and ALTER TABLE actions.
 */
interface SqlNode {
}
