/*
 * A function call, or a bare list when the name is empty, holding its arguments and the token of
 * its name, and written through SqlWriter.
 */
package TelvaVik;

/**
 * A function call. A call with an empty name is a bare parenthesised list, such as the entries of
 * IN (...).
 */
class FunctionCall extends Operand {

	private final String name;
	private final Token location;
	private final TokenList<Operand> arguments;

	FunctionCall(String name, TokenList<Operand> arguments) {
		this(name, null, arguments);
	}

	/**
	 * location is the token of the function's name; null when there is none.
	 */
	FunctionCall(String name, Token location, TokenList<Operand> arguments) {
		this.name = name;
		this.location = location;
		this.arguments = arguments;
	}

	String getName() {
		return name;
	}

	Token getLocation() {
		return location;
	}

	TokenList<Operand> getArguments() {
		return arguments;
	}

	/**
	 * A copy with its own argument list, each argument cloned (nested calls deeply).
	 */
	@Override
	public Object clone() {
		// Cloning each argument lets a rewrite change the copy without touching the original call.
		TokenList<Operand> copy = new TokenList<>();
		for (Operand a : arguments)
			copy.add((Operand) a.clone());
		// The name and the location token are shared with the original, not copied.
		return new FunctionCall(name, location, copy);
	}

	@Override
	String toSql(SqlBuilder b) throws Exception {
		return SqlWriter.writeFunctionCall(this, b);
	}
}
