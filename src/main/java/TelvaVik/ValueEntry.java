/*
 * Wraps a Value and reports a parameter only when its type is PARAMETER.
 */
package TelvaVik;

/**
 * A literal or a @parameter as an expression.
 */
class ValueEntry extends ExpressionBase {

	private final Value value;

	ValueEntry(Value value) {
		this.value = value;
	}

	@Override
	public boolean hasParameter() {
		return value.type == ValueType.PARAMETER;
	}
}
