/*
 * Immutable holder of the debug flag that QueryRewriter.execute reads on each run.
 */
package TelvaVik;

/**
 * The settings a QueryRewriter runs with.
 */
class RewriteEnvironment {

	private final boolean debug;

	/**
	 * debug: print the SQL of each statement before it runs.
	 */
	RewriteEnvironment(boolean debug) {
		this.debug = debug;
	}

	boolean isDebug() {
		return debug;
	}
}
