/*
 * Runs a nested join: each join record is handed to a NestedJoinExecutor over the outer and inner
 * sources, and a record is accepted when the base-class matches check holds.
 */
package TelvaVik;

import java.util.List;

final class NestedJoinOperator extends JoinOperatorBase {

  public NestedJoinOperator(JoinContext joinContext, List<Exception> errors) {

    super(JoinType.NestedJoin, joinContext, errors);
  }

  @Override
  protected void executeJoin(JoinRecord joinRecord) {

    new NestedJoinExecutor(null, outer).execute((JoinedRecord) joinRecord, inner);
  }

  @Override
  protected boolean accepts(JoinRecord joinRecord) {

    return matches(joinRecord);
  }
}
