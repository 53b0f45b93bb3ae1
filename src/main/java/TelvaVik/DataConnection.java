/*
 * Access to the host connection: reading and writing named settings and creating a QueryExecutor.
 */
package TelvaVik;

/**
 * The host's connection: its settings (OAuthAccessToken, accountid, pagesize, ...) and the
 * executor of its local tables.
 */
public interface DataConnection {

	String getProperty(String name);

	void setProperty(String name, String value);

	QueryExecutor createExecutor();
}
