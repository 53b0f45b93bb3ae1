/*
 * Fills empty request settings from the connection kept in the context under "connection".
 */
package TelvaVik;

/**
 * Copies the connection's settings into a request where the request has none.
 */
public class ContextConfigurer {

	private static final String[] SETTINGS = { "OAuthAccessToken", "pagesize" };

	public static void configure(OperationContext context, ParameterMap request) {
		DataConnection connection = (DataConnection) context.getAttribute("connection");
		for (String name : SETTINGS) {
			// A value already in the request wins; a connection value is copied only when it is
			// non-empty.
			if (OperationUtils.isEmpty(request.get(name)) && !OperationUtils.isEmpty(connection.getProperty(name))) {
				request.put(name, connection.getProperty(name));
			}
		}
	}
}
