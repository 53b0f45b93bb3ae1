/*
 * A mutable pair of state and item count, with the count starting at zero.
 */
package TelvaVik;

/**
 * One frame of NestedStateStack: a state and the count of items seen in it.
 */
class StackFrame {
	int state;
	int count = 0;

	StackFrame(int state) {
		this.state = state;
	}
}
