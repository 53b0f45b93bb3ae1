/*
 * Builds JSON text by hand into a string builder: beginObject, then addField once per field, then
 * endObject, and toJson returns everything written.
 */
package TelvaVik;

import org.json.JSONObject;

/**
 * Writes one JSON object field by field, in the order the fields are added.
 */
class JsonObjectWriter {

  private final StringBuilder out;
  /**
   * Decides whether a comma comes before the next field; it is never reset, so one writer serves
   * one object.
   */
  private boolean first = true;

  /**
   * Writes into out, or into a buffer of its own when out is null. source is the object the JSON
   * stands for; the writer does not read it.
   */
  JsonObjectWriter(StringBuilder out, Object source) {

    this.out = out == null ? new StringBuilder() : out;
  }

  void beginObject() {

    out.append('{');
  }

  /**
   * kind 2 writes value as a JSON string; 0 (raw JSON) and 3 (a number) write it as given.
   */
  void addField(String name, String value, int kind) {

    out.append(first ? "" : ",").append(JSONObject.quote(name)).append(':');
    out.append(kind == 2 ? JSONObject.quote(value) : value);
    first = false;
  }

  void endObject() {

    out.append('}');
  }

  String toJson() {

    return out.toString();
  }
}
