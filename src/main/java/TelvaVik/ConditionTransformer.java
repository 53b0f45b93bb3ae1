/*
 * Base for condition rewrites: subclasses implement transform, and callers use apply, which hands
 * back the result unchanged.
 */
package TelvaVik;

/**
 * Rewrites a condition into an equivalent one.
 */
abstract class ConditionTransformer {

	protected abstract Condition transform(Condition c) throws Exception;

	/**
	 * The rewritten condition.
	 */
	public Condition apply(Condition c) throws Exception {
		return transform(c);
	}
}
