/*
 * Holds an id and data that are set once at construction; there are no setters.
 */
package TelvaVik;

/**
 * One queued item for BatchFlushTask: an id and its data.
 */
class QueueEntry {
	private int id;
	private String data;

	public QueueEntry(int id, String data) {
		this.id = id;
		this.data = data;
	}

	public int getId() {
		return id;
	}

	public String getData() {
		return data;
	}
}
