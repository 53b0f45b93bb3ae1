package TelvaVik;

/**
 * Marks a connection that can describe its tables.
 */
public interface MetadataSource {
}
