/*
 * An operation input whose type is the java.sql.Types code of its xs:type.
 */
package TelvaVik;

/**
 * One input of an operation script: the attributes of its input element.
 */
public class FieldDefinition extends ColumnMetadata {

	public int getType() {
		return getPayloadType();
	}
}
