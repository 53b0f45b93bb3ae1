package TelvaVik;

/**
 * A function call. A call with an empty name is a bare parenthesised list, such as the entries of
 * IN (...).
 */
class FunctionCall extends Operand {

	private final String name;
	private final TokenList<Operand> arguments;

	FunctionCall(String name, TokenList<Operand> arguments) {
		this.name = name;
		this.arguments = arguments;
	}

	String getName() {
		return name;
	}

	TokenList<Operand> getArguments() {
		return arguments;
	}

	@Override
	String toSql(SqlBuilder b) throws Exception {
		return SqlWriter.writeFunctionCall(this, b);
	}
}
