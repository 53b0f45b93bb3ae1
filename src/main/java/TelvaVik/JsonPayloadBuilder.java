/*
 * Builds one JSON document in memory from path and value pairs, creating nested objects along each
 * path, and prints it with toString. Values are converted first: null becomes JSON null, the
 * raw-JSON kinds are parsed, and any other kind stays a string.
 */
package TelvaVik;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Builds a JSON body from path/value pairs. "/json" is the document root, "/json/a/b" nests
 * objects, and "/json[n]/a" is element n of a root array. With setWrapped(true),
 * addValue("/json", rawJson) makes the raw JSON the whole document.
 */
public class JsonPayloadBuilder {

	private Object root = null;
	private boolean autoFormat = false;
	private boolean wrapped = false;

	public void setAutoFormat(boolean autoFormat) {
		this.autoFormat = autoFormat;
	}

	public void setWrapped(boolean wrapped) {
		this.wrapped = wrapped;
	}

	public void addValue(String path, String rawJson) {
		if (wrapped && path.equals("/json")) {
			root = new JSONTokener(rawJson).nextValue();
		} else {
			addValue(path, rawJson, PayloadType.JSON);
		}
	}

	public void addValue(String path, String value, int type) {
		Object v;
		if (type == PayloadType.NULL || value == null) {
			v = JSONObject.NULL;
		} else if (type == PayloadType.QUOTED || type == PayloadType.JSON || type == PayloadType.OBJECT) {
			v = new JSONTokener(value).nextValue();
		} else {
			v = value;
		}
		// The path must start with a slash: "/json/a/b" splits to "", "json", "a", "b", so
		// parts[1] picks the root, the loop creates only "a", and "b" gets the value.
		String[] parts = path.split("/");
		JSONObject node;
		if (parts[1].startsWith("json[")) {
			// Reads the index between "json[" and "]", so "json[3]" gives 3; putting at a new
			// index pads the earlier slots with null.
			int index = Integer.parseInt(parts[1].substring(5, parts[1].length() - 1));
			// A path of the other root kind replaces the whole document built so far.
			if (!(root instanceof JSONArray)) {
				root = new JSONArray();
			}
			node = ((JSONArray) root).optJSONObject(index);
			if (node == null) {
				node = new JSONObject();
				((JSONArray) root).put(index, node);
			}
		} else {
			if (!(root instanceof JSONObject)) {
				root = new JSONObject();
			}
			node = (JSONObject) root;
		}
		for (int i = 2; i < parts.length - 1; i++) {
			JSONObject child = node.optJSONObject(parts[i]);
			// A missing key, or a key holding something other than an object, gets a fresh object
			// that replaces what was there.
			if (child == null) {
				child = new JSONObject();
				node.put(parts[i], child);
			}
			node = child;
		}
		node.put(parts[parts.length - 1], v);
	}

	public void add(String path, String value, int type) {
		addValue(path, value, type);
	}

	@Override
	public String toString() {
		if (root == null) {
			return "{}";
		}
		if (root instanceof JSONObject) {
			return autoFormat ? ((JSONObject) root).toString(2) : root.toString();
		}
		if (root instanceof JSONArray) {
			return autoFormat ? ((JSONArray) root).toString(2) : root.toString();
		}
		return JSONObject.valueToString(root);
	}
}
