/*
 * Pairs a table name with its column metadata array, returning both exactly as the constructor
 * received them.
 */
package TelvaVik;

/**
 * The columns of one table script, in script order.
 */
public class TableMetadata {

	private String name;
	private ColumnMetadata[] columns;

	public TableMetadata(String name, ColumnMetadata[] columns) {
		this.name = name;
		this.columns = columns;
	}

	public String getName() {
		return name;
	}

	public ColumnMetadata[] getColumns() {
		return columns;
	}
}
