/*
 * Rewrites a condition tree so that NOT sits directly on leaves. pushDownNegations walks compounds
 * recursively and hands the operand of each NOT to negate, and the two call each other. negate
 * expands a negated compound with De Morgan's laws, cancels a double NOT and swaps a negated
 * comparison for its complement operator. Boolean and constant conditions stay wrapped in
 * NotCondition.
 */
package TelvaVik;

public class NegationPusher extends ConditionTransformer {
	@Override
	protected Condition transform(Condition c) throws Exception {
		return pushDownNegations(c);
	}

	/**
	 * Only CompoundCondition and NotCondition are rebuilt; other conditions are returned
	 * unchanged. A NOT whose operand is not a Condition also comes back unchanged.
	 */
	private static Condition pushDownNegations(Condition c) throws Exception {
		Condition result = c;

		if (c instanceof CompoundCondition) {
			CompoundCondition compound = (CompoundCondition) c;
			Operand op1 = compound.getLeft();
			Operand op2 = compound.getRight();

			if (op1 instanceof Condition) {
				op1 = pushDownNegations((Condition) op1);
			}

			if (op2 instanceof Condition) {
				op2 = pushDownNegations((Condition) op2);
			}

			// A new node is built rather than the input being changed.
			result = new CompoundCondition(op1, compound.getOperator(), op2);
		} else if (c instanceof NotCondition) {
			Operand negated = ((NotCondition) c).getOperand();

			if (negated instanceof Condition) {
				result = negate((Condition) negated);
			}
		}

		return result;
	}

	private static Condition negate(Condition c) throws Exception {
		Condition result = c;

		if (c instanceof BooleanCondition) {
			result = new NotCondition(c);
		} else if (c instanceof ConstantCondition) {
			result = new NotCondition(c);
		} else if (c instanceof CompoundCondition) {
			CompoundCondition compound = (CompoundCondition) c;
			Operand op1 = compound.getLeft();
			Operand op2 = compound.getRight();

			// For example, NOT(x = 1 AND y > 2) becomes NOT x = 1 OR NOT y > 2. Pushing that again
			// gives x <> 1 OR y <= 2. Any operator other than And maps to And.
			LogicalOperator connector = (compound.getOperator() == LogicalOperator.And) ? LogicalOperator.Or
					: LogicalOperator.And;

			Condition negated = new CompoundCondition(new NotCondition(op1),
					connector, new NotCondition(op2));

			result = pushDownNegations(negated);
		} else if (c instanceof NotCondition) {
			// NOT NOT x reduces to x, which is then pushed further.
			result = pushDownNegations((Condition) ((NotCondition) c).getOperand());
		} else if (c instanceof ComparisonCondition) {
			ComparisonCondition comp = (ComparisonCondition) c;

			// Each operator maps to its complement, so NOT(x >= 5) becomes x < 5 and NOT(x IN
			// list) becomes x NOT IN list, with both operands kept.
			switch (comp.getOperator()) {
			case EQUAL:
				result = new ComparisonCondition(comp.getLeft(),
						ComparisonOperator.NOT_EQUAL, comp.getRight());
				break;
			case BIGGER_EQUAL:
				result = new ComparisonCondition(comp.getLeft(),
						ComparisonOperator.SMALLER, comp.getRight());
				break;
			case BIGGER:
				result = new ComparisonCondition(comp.getLeft(),
						ComparisonOperator.SMALLER_EQUAL, comp.getRight());
				break;
			case SMALLER_EQUAL:
				result = new ComparisonCondition(comp.getLeft(),
						ComparisonOperator.BIGGER, comp.getRight());
				break;
			case SMALLER:
				result = new ComparisonCondition(comp.getLeft(),
						ComparisonOperator.BIGGER_EQUAL, comp.getRight());
				break;
			case NOT_EQUAL:
				result = new ComparisonCondition(comp.getLeft(),
						ComparisonOperator.EQUAL, comp.getRight());
				break;
			case IS_NOT:
				result = new ComparisonCondition(comp.getLeft(), ComparisonOperator.IS,
						comp.getRight());
				break;
			case NOT_IN:
				result = new ComparisonCondition(comp.getLeft(),
						ComparisonOperator.IN, comp.getRight());
				break;
			case IN:
				result = new ComparisonCondition(comp.getLeft(),
						ComparisonOperator.NOT_IN, comp.getRight());
				break;
			case IS:
				result = new ComparisonCondition(comp.getLeft(),
						ComparisonOperator.IS_NOT, comp.getRight());
				break;
			// FALSE, LIKE and CUSTOM have no complement operator and stay wrapped in NOT.
			case FALSE:
			case LIKE:
				result = new NotCondition(c);
				break;
			case CUSTOM:
				result = new NotCondition(c);
				break;
			}
		}

		return result;
	}
}
