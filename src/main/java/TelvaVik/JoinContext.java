/*
 * Bundles the inputs, the match test and the output of one join, and links each input back to it.
 */
package TelvaVik;

import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.Consumer;

/**
 * What one join works on: the outer and inner records, the condition an (outer, inner) pair must
 * meet, and the sink that takes each joined record.
 */
class JoinContext {

  final JoinInput outer;
  final JoinInput inner;
  final BiPredicate<JoinRecord, JoinRecord> condition;
  final Consumer<JoinedRecord> sink;

  JoinContext(List<JoinRecord> outer, List<JoinRecord> inner, BiPredicate<JoinRecord, JoinRecord> condition,
      Consumer<JoinedRecord> sink) {

    // Both sides are built before condition and sink are assigned, so JoinInput must not read them
    // while it is being constructed.
    this.outer = new JoinInput(this, outer);
    this.inner = new JoinInput(this, inner);
    this.condition = condition;
    this.sink = sink;
  }
}
