/*
 * Lists the two connectives, And and Or, that join conditions together.
 */
package TelvaVik;

/**
 * The connective of a CompoundCondition.
 */
enum LogicalOperator {
	And, Or
}
