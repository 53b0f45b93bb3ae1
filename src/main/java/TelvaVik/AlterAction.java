package TelvaVik;

/**
 * What an ALTER TABLE statement does to its table; the dialect parses and writes it.
 */
interface AlterAction extends SqlNode {
}
