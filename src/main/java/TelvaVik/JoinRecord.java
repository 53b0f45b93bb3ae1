/*
 * Gives read access to a record's values by position, with size giving their count.
 */
package TelvaVik;

/**
 * A record taking part in a join: its values, read by position.
 */
interface JoinRecord {

  int size();

  Object get(int index);
}
