/*
 * Drives a join over the outer side one record at a time. Subclasses decide per record with
 * accepts and do the joining in executeJoin, where they may use matches to test a record against
 * the inner side.
 */
package TelvaVik;

import java.util.List;

/**
 * A join of the outer records of a JoinContext with its inner records. run passes each outer record
 * that accepts lets through to executeJoin; what a record throws goes to the error list and the
 * next record still runs.
 */
abstract class JoinOperatorBase {

  protected final JoinType joinType;
  protected final JoinContext context;
  protected final JoinInput outer;
  protected final JoinInput inner;
  /**
   * Shared with the caller, who reads the collected failures after run; run only adds to it.
   */
  protected final List<Exception> errors;

  JoinOperatorBase(JoinType joinType, JoinContext context, List<Exception> errors) {

    this.joinType = joinType;
    this.context = context;
    this.outer = context.outer;
    this.inner = context.inner;
    this.errors = errors;
  }

  public void run() {

    for (JoinRecord r : outer.records) {
      try {
        if (accepts(r)) {
          executeJoin(r);
        }
      } catch (RuntimeException e) {
        errors.add(e);
      }
    }
  }

  protected abstract void executeJoin(JoinRecord joinRecord);

  /**
   * Every outer record by default.
   */
  protected boolean accepts(JoinRecord joinRecord) {

    return true;
  }

  /**
   * Whether the join's condition holds for this outer record and at least one inner record.
   */
  protected boolean matches(JoinRecord joinRecord) {

    // Stops at the first inner record that matches; an empty inner side always gives false.
    for (JoinRecord r : inner.records) {
      if (context.condition.test(joinRecord, r)) {
        return true;
      }
    }
    return false;
  }
}
