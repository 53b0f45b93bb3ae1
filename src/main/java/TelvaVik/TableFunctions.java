/*
 * Answers, by name and ignoring case, whether a table-valued function needs a WITH clause before
 * it has any columns.
 */
package TelvaVik;

import java.util.List;

/**
 * Facts about the table-valued functions CROSS APPLY calls.
 */
class TableFunctions {

	private static final List<String> WITH_REQUIRED = List.of("OPENJSON", "OPENXML");

	private TableFunctions() {
	}

	/**
	 * True for OPENJSON and OPENXML, whose columns come only from WITH (STRING_SPLIT has "value").
	 */
	static boolean requiresWithClause(String name) {
		// Matching ignores case, so openjson counts as OPENJSON.
		return WITH_REQUIRED.stream().anyMatch(f -> ValueComparator.equalsIgnoreCase(f, name));
	}
}
