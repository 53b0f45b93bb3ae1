/*
 * Every call resolves its name through list, which strips one trailing "#" and lower-cases the
 * rest, so "Tag", "TAG" and "tag#" share one list. names keeps the spelling shown by keys. Reads
 * never create a list, so an unknown name gives null, zero or an empty array.
 */
package TelvaVik;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Named values of a request, a response row or a column definition. Names are case-insensitive,
 * and "X#" names the same list as "X". Each name holds a list of values: addValue appends,
 * put/set replace (but append on a name ending in "#"), and get/getValue return the last value.
 */
public class ParameterMap {

	/**
	 * Maps each lower-case key to the spelling it was first written with; its insertion order is
	 * the order keys returns.
	 */
	private LinkedHashMap<String, String> names = new LinkedHashMap<String, String>();
	private LinkedHashMap<String, ArrayList<String>> values = new LinkedHashMap<String, ArrayList<String>>();

	private ArrayList<String> list(String name, boolean create) {
		String key = name.endsWith("#") ? name.substring(0, name.length() - 1) : name;
		key = key.toLowerCase();
		ArrayList<String> list = values.get(key);
		if (list == null && create) {
			list = new ArrayList<String>();
			values.put(key, list);
			// Set only when the list is created, so a later write with different case does not
			// change the spelling keys reports.
			names.put(key, name.endsWith("#") ? name.substring(0, name.length() - 1) : name);
		}
		return list;
	}

	public String getValue(String name) {
		ArrayList<String> list = list(name, false);
		return (list == null || list.isEmpty()) ? null : list.get(list.size() - 1);
	}

	public String get(String name) {
		return getValue(name);
	}

	public String[] getValues(String name) {
		ArrayList<String> list = list(name, false);
		return list == null ? new String[0] : list.toArray(new String[0]);
	}

	public void addValue(String name, String value) {
		list(name, true).add(value);
	}

	public void set(String name, String value) {
		ArrayList<String> list = list(name, true);
		// Example: set("Tag#", "a") then set("tag#", "b") leaves [a, b]; set("Tag", "c") then
		// clears it to [c].
		if (!name.endsWith("#")) {
			list.clear();
		}
		list.add(value);
	}

	public void put(String name, String value) {
		set(name, value);
	}

	public int countValues(String name) {
		ArrayList<String> list = list(name, false);
		return list == null ? 0 : list.size();
	}

	/**
	 * The names that hold values, as first written and without a trailing "#".
	 */
	public String[] keys() {
		return names.values().toArray(new String[0]);
	}

	public String getAttribute(String name) {
		return getValue(name);
	}

	public String getName() {
		return getValue("name");
	}
}
