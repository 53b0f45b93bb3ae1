/*
 * Stores a fixed list of values and builds wider records by appending another record's values
 * after its own.
 */
package TelvaVik;

import java.util.Arrays;
import java.util.List;

/**
 * A record of values. Joining it with another record gives a record of the values of both, this
 * one's first; so the outer side of a nested join holds JoinedRecords.
 */
class JoinedRecord implements JoinRecord {

  private final List<Object> values;

  JoinedRecord(Object... values) {

    this.values = Arrays.asList(values);
  }

  JoinedRecord join(JoinRecord other) {

    // copyOf sizes the array for both records, and its first part already holds these values.
    // Example: [1, 2] joined with [3] gives [1, 2, 3].
    Object[] all = Arrays.copyOf(values.toArray(), size() + other.size());
    for (int i = 0; i < other.size(); i++) {
      all[size() + i] = other.get(i);
    }
    return new JoinedRecord(all);
  }

  @Override
  public int size() {

    return values.size();
  }

  @Override
  public Object get(int index) {

    return values.get(index);
  }

  @Override
  public String toString() {

    return values.toString();
  }
}
