/*
 * Stack of frames, each holding a state and a counter. State reads and writes go to the top frame,
 * or to defaultState when the stack is empty.
 */
package TelvaVik;

import java.util.Vector;

class NestedStateStack {
	private Vector stack = new Vector();
	private StackFrame top = null;
	private int defaultState = 0;

	public void push(int state) {
		// Only states 0 and 1 push a frame; any other value is ignored.
		if (state == 0 || state == 1) {
			stack.add(new StackFrame(state));
			top = (StackFrame) stack.get(stack.size() - 1);
		}
	}

	public void pop() {
		if (stack.size() > 0) {
			stack.removeElementAt(stack.size() - 1);
			top = (stack.size() > 0) ? (StackFrame) stack
					.get(stack.size() - 1) : null;
			// Popping the last frame sets the fallback state to 4, while clear resets it to 0.
			if (top == null) {
				defaultState = 4;
			}
		}
	}

	/**
	 * Needs at least one frame: with an empty stack top is null and this throws
	 * NullPointerException, and so does getCount.
	 */
	public void incrementCount() {
		top.count++;
	}

	public int getCount() {
		return top.count;
	}

	public int depth() {
		return stack.size();
	}

	public boolean isActive() {
		return top != null;
	}

	public void clear() {
		stack.clear();
		top = null;
		defaultState = 0;
	}

	public int getState() {
		if (top == null) {
			return defaultState;
		} else {
			return top.state;
		}
	}

	public void setState(int state) {
		if (top != null) {
			top.state = state;
		} else {
			this.defaultState = state;
		}
	}
}
