/*
 * Writes a named argument as "name = value", with the value written through the builder.
 */
package TelvaVik;

/**
 * A function argument given by name: name = value.
 */
class NamedArgument extends Operand {

	private final String name;
	private final ValueExpression value;

	NamedArgument(String name, ValueExpression value) {
		this.name = name;
		this.value = value;
	}

	@Override
	String toSql(SqlBuilder b) throws Exception {
		return name + " = " + b.sql(value);
	}
}
