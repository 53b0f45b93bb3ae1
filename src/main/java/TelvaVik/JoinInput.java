/*
 * Pairs one side's records with its join, so the condition and sink stay reachable from either
 * side.
 */
package TelvaVik;

import java.util.List;

/**
 * One side of a join: its records and the context of the join it belongs to.
 */
class JoinInput {

  final JoinContext context;
  final List<JoinRecord> records;

  JoinInput(JoinContext context, List<JoinRecord> records) {

    this.context = context;
    this.records = records;
  }
}
