/*
 * Uses the token's text as the column name and null as the table.
 */
package TelvaVik;

/**
 * A column that belongs to no table, such as the * of COUNT(*); it is never bound to one.
 */
class SpecialColumnRef extends ColumnRef {

	SpecialColumnRef(Token location) {
		super(null, location.text, location, null, 0);
	}
}
