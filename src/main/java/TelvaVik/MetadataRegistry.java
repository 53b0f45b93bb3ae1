/*
 * Builds table and operation descriptions by fetching a definition script by name and scanning its
 * text with regular expressions. A table comes from the script named after it plus ".RSD", whose
 * attr elements become columns; an operation's fields come from its name plus ".RSB" and that
 * script's input elements. Lookup helpers find a column by name or xPath, pull an equality value
 * out of a WHERE condition, and map schema types to SQL and payload types.
 */
package TelvaVik;

import java.sql.Types;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads tables and operations from the FreshBooksSchemas catalogue: a script's attr elements are
 * its columns and its input elements are its fields.
 */
public class MetadataRegistry {

	/**
	 * Matches name="value" pairs whose names may hold colons, such as other:xPath; single-quoted
	 * values are not matched.
	 */
	private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:]+)\\s*=\\s*\"([^\"]*)\"");

	private MetadataRegistry() {
	}

	public static TableMetadata resolveTable(OperationContext context, String tableName) throws OperationException {
		return new TableMetadata(tableName, read(tableName + ".RSD", "attr", new ColumnMetadata[0]));
	}

	public static TableMetadata loadTable(MetadataSource source, String tableName) throws OperationException {
		return resolveTable(null, tableName);
	}

	public static FieldDefinition[] getFields(OperationContext context, String operationName) throws OperationException {
		return read(operationName + ".RSB", "input", new FieldDefinition[0]);
	}

	/**
	 * The column of that name, or else the column whose xPath is that name, in any case.
	 */
	public static ColumnMetadata findColumn(String name, TableMetadata table) throws OperationException {
		// Two passes are used so that a name match anywhere in the list wins over an xPath match
		// on an earlier column.
		for (ColumnMetadata column : table.getColumns()) {
			if (OperationUtils.equalsIgnoreCase(column.getName(), name)) {
				return column;
			}
		}
		for (ColumnMetadata column : table.getColumns()) {
			if (OperationUtils.equalsIgnoreCase(column.getOther("other:xPath"), name)) {
				return column;
			}
		}
		throw new OperationException("", "Column '" + name + "' does not exist in table " + table.getName() + ".");
	}

	/**
	 * The value that the condition gives the named column with "name = value", alone or under AND;
	 * null when it gives none.
	 */
	public static String getOperandValue(Operand operand, String name) {
		// Only AND is searched, left side first; an OR is neither a comparison nor an AND, so it
		// yields null.
		if (operand instanceof CompoundCondition && ((CompoundCondition) operand).getOperator() == LogicalOperator.And) {
			String value = getOperandValue(((CompoundCondition) operand).getLeft(), name);
			return value != null ? value : getOperandValue(((CompoundCondition) operand).getRight(), name);
		}
		if (operand instanceof ComparisonCondition) {
			ComparisonCondition cc = (ComparisonCondition) operand;
			// Only the form column = literal counts, so "5 = id" and "id > 5" both give null.
			// Example: for "a = 1 AND b = 2" and name b, the left side gives null and the right
			// side's literal is returned.
			if (cc.getOperator() == ComparisonOperator.EQUAL && cc.getLeft() instanceof ColumnRef
					&& OperationUtils.equalsIgnoreCase(((ColumnRef) cc.getLeft()).getName(), name)
					&& cc.getRight() instanceof ValueExpression) {
				return ((ValueExpression) cc.getRight()).evaluate(null);
			}
		}
		return null;
	}

	public static String findValue(Operand operand, String name) {
		return getOperandValue(operand, name);
	}

	/**
	 * Integer and boolean columns are written as raw JSON literals; the rest as the default.
	 */
	public static int mapType(int sqlType, int defaultType) {
		return (sqlType == Types.INTEGER || sqlType == Types.BOOLEAN) ? PayloadType.QUOTED : defaultType;
	}

	public static int toPayloadType(int sqlType, int defaultType) {
		return mapType(sqlType, defaultType);
	}

	/**
	 * The java.sql.Types code of an xs:type value; anything unknown is a string (VARCHAR).
	 */
	static int typeCode(String xsType) {
		// Null becomes "" and falls through to VARCHAR; case is ignored, so "Int" gives INTEGER.
		switch (OperationUtils.valueOrDefault(OperationUtils.toLowerCase(xsType), "")) {
		case "integer":
		case "int":
			return Types.INTEGER;
		case "decimal":
			return Types.DECIMAL;
		case "boolean":
			return Types.BOOLEAN;
		case "date":
			return Types.DATE;
		case "datetime":
			return Types.TIMESTAMP;
		case "time":
			return Types.TIME;
		default:
			return Types.VARCHAR;
		}
	}

	private static <T extends ColumnMetadata> T[] read(String scriptName, String element, T[] type) throws OperationException {
		String script = FreshBooksSchemas.forFreshBooks().getDefinition(scriptName);
		if (script == null) {
			// The message drops the extension, so a missing "Items.RSD" is reported as 'Items'
			// does not exist.
			throw new OperationException("", "'" + scriptName.substring(0, scriptName.lastIndexOf('.')) + "' does not exist.");
		}
		ArrayList<T> result = new ArrayList<T>();
		// The required whitespace after the element name keeps "<attrs" from matching "attr". The
		// lazy group stops before an optional "/>", so the slash is not read as part of the
		// attributes.
		Matcher m = Pattern.compile("<" + element + "\\s([^>]*?)/?>").matcher(script);
		while (m.find()) {
			// An attr element gives ColumnMetadata and any other element gives FieldDefinition;
			// the array passed in only fixes the result's type.
			T item = element.equals("attr") ? (T) new ColumnMetadata() : (T) new FieldDefinition();
			Matcher a = ATTRIBUTE.matcher(m.group(1));
			while (a.find()) {
				item.set(a.group(1), a.group(2));
			}
			result.add(item);
		}
		return result.toArray(type);
	}
}
