/*
 * Extends ParameterMap; setValue is set under another name.
 */
package TelvaVik;

import java.util.HashMap;

/**
 * One row of a response: the values stored under their element names, and the element map of
 * the row's node (every leaf under it, named by its path in lower case with "/" as "_").
 * getValue falls back to the element map.
 */
public class ResponseRow extends ParameterMap {

	private HashMap elementMap;

	public ResponseRow(HashMap elementMap) {
		this.elementMap = elementMap;
	}

	public HashMap getElementMap() {
		return elementMap;
	}

	@Override
	public String getValue(String name) {
		// Checks the count rather than the value, so a name that was set to null returns null
		// instead of falling back.
		if (countValues(name) > 0) {
			return super.getValue(name);
		}
		// Only lower-cased, with no "#" stripped: getValue("Client_Name") reads the key
		// "client_name".
		return (String) elementMap.get(name.toLowerCase());
	}

	public void setValue(String name, String value) {
		set(name, value);
	}
}
