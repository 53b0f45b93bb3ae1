/*
 * Query handler that creates an OperationCache from the context on the first initCache, keeps it
 * on later calls, and refreshes by fetching into it.
 */
package TelvaVik;

public class CachingHandler extends CachedQueryHandler{

	public CachingHandler() throws OperationException {
	}

	@Override
	public void initCache(OperationContext ctx) throws OperationException {
		
		if( cache == null ) {
			cache = 
				new OperationCache(ctx);
		}
		
		super.initCache(ctx);
	}
	
	@Override
	public void refresh() throws OperationException {
		cache.fetch(fetchContext);
	}
}
