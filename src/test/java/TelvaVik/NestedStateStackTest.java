/*
 * Checks that NestedStateStack keeps a state and a count per pushed frame, and falls back to a
 * stack-wide default state when no frame is open.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class NestedStateStackTest {

	@Test
	void framesKeepTheirOwnStateAndCount() {
		NestedStateStack s = new NestedStateStack();
		s.push(1);
		s.incrementCount();
		s.push(0);
		s.setState(3);
		s.incrementCount();
		s.incrementCount();
		s.push(7); // ignored: only 0 and 1 open a frame
		assertEquals(2, s.depth());
		assertEquals(3, s.getState());
		assertEquals(2, s.getCount());
		s.pop();
		// Popping restores the outer frame's state 1 and count 1.
		assertEquals(1, s.getState());
		assertEquals(1, s.getCount());
	}

	@Test
	void defaultStateWithoutFrames() {
		NestedStateStack s = new NestedStateStack();
		assertFalse(s.isActive());
		assertEquals(0, s.getState());
		s.setState(5);
		assertEquals(5, s.getState());
		s.push(0);
		s.pop();
		// With no outer frame, popping leaves the default state one lower, at 4, and clear sets it
		// back to 0.
		assertEquals(4, s.getState());
		s.clear();
		assertEquals(0, s.getState());
		// incrementCount needs an open frame.
		assertThrows(NullPointerException.class, s::incrementCount);
	}
}
