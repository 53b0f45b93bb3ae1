/*
 * Lists the two join kinds used by the parser and the operators.
 */
package TelvaVik;

/**
 * Kinds of join: INNER is the SQL join the parser reads; NestedJoin is the nested-loop join operator.
 */
enum JoinType {
  INNER,
  NestedJoin
}
