/*
 * Checks StatefulRequest. Dispatch reaches its target only once across two calls. Attributes are
 * copied both into and out of the request, and a non-String key is refused. finish leaves status 2
 * even when it throws.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;
import java.util.Map;

import org.junit.jupiter.api.Test;

class StatefulRequestTest {

	@Test
	void dispatchDeliversOnceAndSkipsAHandledTarget() throws Exception {
		int[] delivered = { 0 };
		StatefulRequest r = new StatefulRequest("order");
		r.setTarget(new RequestOwner() {
			@Override
			public void handle(MessageRequest request) throws OperationException {
				delivered[0]++;
				// The base handle also runs, and after it the second dispatch no longer reaches
				// this handler.
				super.handle(request);
			}
		});
		r.dispatch();
		r.dispatch();
		assertEquals(1, delivered[0]);
	}

	@Test
	void attributesAreCopiedInAndOut() {
		StatefulRequest r = new StatefulRequest("order");
		Hashtable<Object, Object> in = new Hashtable<>(Map.of("a", 1));
		r.setAttributes(in);
		in.put("b", 2);
		// Changes to the table passed in or to the one returned leave the stored attributes as
		// they were.
		r.getAttributes().remove("a");
		assertEquals(Map.of("a", 1), r.getAttributes());
		r.setAttributes(new Hashtable<>(Map.of("c", 3)));
		assertEquals(Map.of("c", 3), r.getAttributes());
		// An Integer key makes setAttributes throw ClassCastException.
		assertThrows(ClassCastException.class, () -> r.setAttributes(new Hashtable<>(Map.of(1, "x"))));
	}

	@Test
	void finishSetsStatusTwoEvenWhenTheBaseThrows() throws Exception {
		StatefulRequest r = new StatefulRequest("order");
		r.finish();
		assertEquals(2, r.getStatus());
		r.setStatus(1);
		// From status 1, finish throws, yet the status still ends at 2.
		assertThrows(OperationException.class, r::finish);
		assertEquals(2, r.getStatus());
	}
}
