/*
 * An ArrayList subtype with one helper, removeAt, which calls the index form of remove.
 */
package TelvaVik;

import java.util.ArrayList;

/**
 * The list type of the SQL model: select items, function arguments, column definitions.
 */
class TokenList<T> extends ArrayList<T> {

	/**
	 * Removes and returns the element at index.
	 */
	T removeAt(int index) {
		return remove(index);
	}
}
