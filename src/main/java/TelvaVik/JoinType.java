package TelvaVik;

/**
 * Kinds of join.
 */
enum JoinType {
  NestedJoin
}
