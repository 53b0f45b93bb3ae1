/*
 * Background worker that drains a shared Vector queue in snapshots and passes each QueueEntry to
 * the subclass hooks open, processItem and close, in that order. It keeps polling until the queue
 * has stayed empty past a two-second cutoff or stop was called, then closes and rethrows the first
 * failure wrapped in ConnectorRuntimeException.
 */
package TelvaVik;

import java.util.Calendar;
import java.util.Vector;

abstract class BatchFlushTask implements Runnable {
	protected static Object lock = new Object();
	protected String endpoint;
	private Vector queue;
	private volatile boolean stopRequested;
	private String label;

	public BatchFlushTask(String label, String endpoint, Vector queue) {
		this.label = label;
		this.endpoint = endpoint;
		this.queue = queue;
		stopRequested = false;
	}

	@Override
	public void run() {
		stopRequested = false;

		// An empty endpoint marks the task stopped and returns without calling open or close.
		if (OperationUtils.isEmpty(endpoint)) {
			stopRequested = true;
			return;
		}

		boolean innerStop = false;
		Exception failure = null;
		try {
			open();

			// Every non-empty snapshot pushes the cutoff two seconds further on. The loop ends
			// only when an empty snapshot is taken after the cutoff has passed.
			long cutoff = now() + 2000L;
			for (;;) {
				if (stopRequested) {
					innerStop = true;
				}

				// grab and clear the queue
				Vector snapshot;
				// Cloning and clearing under the queue's lock lets producers keep adding entries
				// while items are processed outside it.
				synchronized (queue) {
					snapshot = (Vector) queue.clone();
					queue.clear();
				}

				int count = snapshot.size();
				if ((now() > cutoff) && (count == 0)) {
					break;
				}

				for (int i = 0; i < count; i++) {
					QueueEntry entry = (QueueEntry) snapshot.get(i);
					int id = entry.getId();
					String data = entry.getData();

					// The flag is true only for the last entry of this snapshot. A failing entry
					// does not stop the rest; the first failure is thrown once the task has closed.
					try {
						processItem(id, data, i == count - 1);
					} catch (Exception ex) {
						failure = (failure == null) ? ex : failure;
					}
				}

				synchronized (queue) {
					// stop must be seen both at the top of a pass and here. So after stop() one
					// more full pass runs, draining entries queued in the meantime before the loop
					// exits.
					if (stopRequested && innerStop) {
						break;
					}

					if (count == 0) {
						// wait needs the queue's monitor, hence the synchronized block. It sleeps
						// up to 100 ms, or less if a producer notifies the queue.
						waitQuietly(queue, 100);
					} else {
						cutoff = now() + 2000L;
					}
				}
			}
		} catch (Exception ex) {
			// An exception outside processItem, such as one from open, replaces any earlier item
			// failure.
			failure = ex;
		} finally {
			try {
				// Runs after normal exit and after an exception from open.
				close();
				stopRequested = true;
			} catch (Exception ex) {
			}
		}
		if (failure != null) {
			throw new ConnectorRuntimeException(failure);
		}
	}

	public void stop() {
		this.stopRequested = true;
	}

	protected abstract void open() throws Exception;

	protected abstract void processItem(int entryId, String data,
			boolean lastOfBatch) throws Exception;

	protected abstract void close() throws Exception;

	protected String getLabel() {
		return label;
	}

	private static void waitQuietly(Object o, int timeout) {
		try {
			o.wait(timeout);
		} catch (InterruptedException ex) {
		}
	}

	private static long now() {
		return Calendar.getInstance().getTimeInMillis();
	}
}
