/*
 * Mutable holder of a column's name, type and length, all as plain text.
 */
package TelvaVik;

/**
 * A column definition: name [type[(length)]]. Type and length are null when absent.
 */
class ColumnDefinition {
	String name;
	String type;
	String length;
}
