/*
 * Joins one outer record against every inner record and sends one joined record to the join's sink
 * for each pair the condition accepts.
 */
package TelvaVik;

import java.util.function.Consumer;

/**
 * Joins one outer record with each inner record that the join's condition matches, in a nested
 * loop, and hands every joined record to the sink.
 */
class NestedJoinExecutor {

  private final Consumer<JoinedRecord> sink;
  private final JoinInput outer;

  /**
   * @param sink not read: joined records go to the join context's sink
   * @param outer the outer side, whose context gives the condition
   */
  NestedJoinExecutor(Consumer<JoinedRecord> sink, JoinInput outer) {

    this.sink = outer.context.sink;
    this.outer = outer;
  }

  void execute(JoinedRecord record, JoinInput inner) {

    // Inner order is kept: no match emits nothing, and n matches emit n records.
    for (JoinRecord r : inner.records) {
      if (outer.context.condition.test(record, r)) {
        sink.accept(record.join(r));
      }
    }
  }
}
