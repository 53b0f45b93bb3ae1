/*
 * Base for handlers whose rows sit in a cache. A subclass must assign cache before initCache, and
 * refresh can reuse the context kept in fetchContext.
 */
package TelvaVik;

/**
 * Keeps the rows of one request in an OperationCache: initCache fetches them through the given
 * context, refresh fetches them again, getRows reads them.
 */
public abstract class CachedQueryHandler {

	protected OperationCache cache;
	protected OperationContext fetchContext;

	public void initCache(OperationContext context) throws OperationException {
		fetchContext = context;
		cache.fetch(context);
	}

	public abstract void refresh() throws OperationException;

	public ParameterMap[] getRows() {
		return cache.getRows();
	}
}
