/*
 * Static helpers that write SQL fragments the dialects share; nothing is kept between calls.
 */
package TelvaVik;

/**
 * Writes the parts that dialects share.
 */
class SqlWriter {

	private SqlWriter() {
	}

	/**
	 * " name type(length)", with its leading space; type and length only when set.
	 */
	static String writeColumnDefinition(ColumnDefinition d, SqlFormat format) {
		// For name a, type varchar and length 10 this gives " a varchar(10)"; the length is added
		// even when type is null, and format is not read.
		return " " + d.name + (d.type == null ? "" : " " + d.type)
				+ (d.length == null ? "" : "(" + d.length + ")");
	}

	/**
	 * "name(argument, ...)"; the arguments go through b, so through b's dialect.
	 */
	static String writeFunctionCall(FunctionCall f, SqlBuilder b) throws Exception {
		return f.getName() + "(" + b.list(f.getArguments()) + ")";
	}
}
