/*
 * Reads a column's settings from the attributes ParameterMap holds, turning text flags into
 * booleans and the type name into a type code.
 */
package TelvaVik;

/**
 * One column of a table script: the attributes of its attr element (name, xs:type, readonly,
 * other:xPath, ...).
 */
public class ColumnMetadata extends ParameterMap {

	public String getOther(String name) {
		return getAttribute(name);
	}

	public String getElementName() {
		return getName();
	}

	/**
	 * The java.sql.Types code of xs:type.
	 */
	public int getPayloadType() {
		return MetadataRegistry.typeCode(getAttribute("xs:type"));
	}

	public boolean isReadOnly() {
		// readonly and other:useSubRepeat both fall back to false through toBoolean's second
		// argument.
		return OperationUtils.toBoolean(getAttribute("readonly"), false);
	}

	/**
	 * A column is repeating when its value is read from the sub-repeated element.
	 */
	public boolean isRepeating() {
		return OperationUtils.toBoolean(getAttribute("other:useSubRepeat"), false);
	}
}
