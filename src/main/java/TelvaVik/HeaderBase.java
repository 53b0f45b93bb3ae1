/*
 * Writes header parameters as JSON. toJson collects them from addHeaderParams into entries of
 * name, value and kind, then writes them through JsonObjectWriter in the order they were added.
 */
package TelvaVik;

import java.util.Vector;

/**
 * A header made of named parameters. Subclasses add their parameters in order with addParam; toJson
 * writes them as one JSON object in that order.
 */
abstract class HeaderBase implements Cloneable {

  /**
   * The base holds no parameters of its own; subclasses clear theirs and call this.
   */
  public void reset() {
  }

  /**
   * Adds this header's parameters to state with addParam.
   */
  protected abstract void addHeaderParams(Vector state);

  /**
   * kind 2 is a JSON string, 0 raw JSON (an object), 3 a JSON number.
   */
  protected void addParam(Vector state, String name, String value, int kind) {

    // The kind is boxed as an Integer, the type toJson casts it back to.
    state.add(new Object[] {name, value, kind});
  }

  public String toJson() {

    Vector state = new Vector();
    addHeaderParams(state);

    // Each call gets a fresh writer, so toJson can run repeatedly; beginObject and endObject
    // bracket the fields.
    JsonObjectWriter jw = new JsonObjectWriter(null, this);
    jw.beginObject();

    for (Object param : state) {

      Object[] p = (Object[]) param;
      jw.addField((String) p[0], (String) p[1], (Integer) p[2]);
    }

    jw.endObject();
    return jw.toJson();
  }
}
