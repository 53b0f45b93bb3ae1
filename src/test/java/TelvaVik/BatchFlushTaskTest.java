/*
 * Drives BatchFlushTask through a subclass that records each hook call as text, checking that open
 * comes first and close last, that lastOfBatch is true only on the final entry of each drained
 * batch, that an empty endpoint does nothing, and that a failing entry does not stop the others.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class BatchFlushTaskTest {

	static class Recorder extends BatchFlushTask {
		final List<String> calls = new ArrayList<String>();

		Recorder(String endpoint, Vector queue) {
			super("test", endpoint, queue);
		}

		protected void open() {
			calls.add("open");
		}

		protected void processItem(int entryId, String data, boolean lastOfBatch) {
			// processItem runs on the task's own thread in the first test, so the list is locked
			// while it is written.
			synchronized (calls) {
				calls.add(entryId + ":" + data + ":" + lastOfBatch);
			}
		}

		protected void close() {
			calls.add("close");
		}
	}

	@Test
	void drainsEntriesQueuedBeforeAndWhileRunningThenStops() throws Exception {
		Vector queue = new Vector();
		queue.add(new QueueEntry(1, "a"));
		queue.add(new QueueEntry(2, "b"));
		Recorder task = new Recorder("http://sink", queue);
		Thread t = new Thread(task);
		t.start();
		// The sleeps give the task time to drain the first two entries before the third is added;
		// notifyAll on the queue wakes it for that one.
		Thread.sleep(300);
		synchronized (queue) {
			queue.add(new QueueEntry(3, "c"));
			queue.notifyAll();
		}
		Thread.sleep(300);
		task.stop();
		t.join(3000);
		assertFalse(t.isAlive());
		assertEquals(List.of("open", "1:a:false", "2:b:true", "3:c:true", "close"), task.calls);
	}

	@Test
	void noEndpointRunsNothing() {
		Vector queue = new Vector();
		queue.add(new QueueEntry(1, "a"));
		Recorder task = new Recorder("", queue);
		task.run();
		assertTrue(task.calls.isEmpty());
		assertEquals(1, queue.size());
	}

	@Test
	void aFailingEntryLetsTheRestRunAndIsThrownAfterClose() {
		Vector queue = new Vector();
		queue.add(new QueueEntry(1, "a"));
		queue.add(new QueueEntry(2, "b"));
		Recorder task = new Recorder("http://sink", queue) {
			protected void processItem(int entryId, String data, boolean lastOfBatch) {
				// stop comes first so the run ends after this pass; entry 1 then throws before it
				// is recorded, yet entry 2 still runs and close still follows.
				stop();
				if (entryId == 1) {
					throw new IllegalStateException("lot a refused");
				}
				super.processItem(entryId, data, lastOfBatch);
			}
		};
		assertEquals("lot a refused", assertThrows(RuntimeException.class, task::run).getMessage());
		assertEquals(List.of("open", "2:b:true", "close"), task.calls);
	}
}
