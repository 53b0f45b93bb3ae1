package TelvaVik;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses one SQL statement:
 * SELECT items|* FROM t [alias] [WHERE c] [LIMIT n]; INSERT INTO t (cols) VALUES (vals);
 * UPDATE t SET col = v, ... [WHERE c]; DELETE FROM t [WHERE c]; EXEC name [p = v, ...];
 * ALTER TABLE t action (through the dialect). A syntax error is an OperationException that names
 * what was expected.
 */
class SqlParser {

	private final TokenStream in;
	private final Statement statement;

	SqlParser(String sql) throws Exception {
		this(sql, new SqlDialect());
	}

	SqlParser(String sql, SqlDialect dialect) throws Exception {
		in = new TokenStream(sql);
		statement = statement(dialect);
		in.accept(";");
		in.expect(Token.Kind.END, "the end of the statement");
	}

	Statement getStatement() {
		return statement;
	}

	/**
	 * Same as getStatement.
	 */
	Statement getQuery() {
		return getStatement();
	}

	/**
	 * The statement, read for its condition and its select list.
	 */
	Statement getFilter() {
		return getStatement();
	}

	StatementType getType() {
		return statement.getType();
	}

	/**
	 * True once parsed: every statement this parser reads is one it handles.
	 */
	boolean isSupported() {
		return statement != null;
	}

	private Statement statement(SqlDialect dialect) throws Exception {
		if (in.accept("SELECT"))
			return select();
		if (in.accept("INSERT"))
			return insert();
		if (in.accept("UPDATE")) {
			QueryContext table = new QueryContext(name("a table name"));
			in.expect("SET");
			TokenList<Operand> columns = assignments();
			return new UpdateStatement(table, columns, in.accept("WHERE") ? or() : null);
		}
		if (in.accept("DELETE")) {
			in.expect("FROM");
			QueryContext table = new QueryContext(name("a table name"));
			return new DeleteStatement(table, in.accept("WHERE") ? or() : null);
		}
		if (in.accept("EXEC")) {
			QueryContext operation = new QueryContext(name("an operation name"));
			boolean hasArguments = in.peek().kind == Token.Kind.WORD;
			return new ExecStatement(operation, hasArguments ? assignments() : new TokenList<>());
		}
		if (in.accept("ALTER")) {
			in.expect("TABLE");
			QueryContext table = new QueryContext(name("a table name"));
			return new AlterStatement(table, dialect.parseAlterAction(in));
		}
		throw in.expected("SELECT, INSERT, UPDATE, DELETE, EXEC or ALTER");
	}

	/**
	 * items|* FROM t [alias] [WHERE c] [LIMIT n]
	 */
	private SelectStatement select() throws OperationException {
		TokenList<Operand> items = new TokenList<>();
		if (!in.accept("*"))
			do
				items.add(operand());
			while (in.accept(","));
		in.expect("FROM");
		String name = name("a table name");
		Token t = in.peek();
		String alias = t.kind == Token.Kind.WORD && !t.matches("WHERE") && !t.matches("LIMIT")
				? in.next().text : null;
		Condition where = in.accept("WHERE") ? or() : null;
		int limit = in.accept("LIMIT")
				? Integer.parseInt(in.expect(Token.Kind.NUMBER, "a row count").text) : -1;
		return new SelectStatement(new QueryContext(name, alias), items, where, limit);
	}

	/**
	 * INTO t (names) VALUES (values): one value per name.
	 */
	private InsertStatement insert() throws OperationException {
		in.expect("INTO");
		QueryContext table = new QueryContext(name("a table name"));
		List<String> names = new ArrayList<>();
		in.expect("(");
		do
			names.add(name("a column name"));
		while (in.accept(","));
		in.expect(")");
		in.expect("VALUES");
		in.expect("(");
		TokenList<Operand> columns = new TokenList<>();
		for (String n : names) {
			if (!columns.isEmpty())
				in.expect(",");
			columns.add(new ColumnRef(null, n, value()));
		}
		in.expect(")");
		return new InsertStatement(table, columns);
	}

	/**
	 * name = value, ...
	 */
	private TokenList<Operand> assignments() throws OperationException {
		TokenList<Operand> columns = new TokenList<>();
		do {
			String n = name("a column name");
			in.expect("=");
			columns.add(new ColumnRef(null, n, value()));
		} while (in.accept(","));
		return columns;
	}

	/** OR binds loosest, then AND, then NOT. */
	private Condition or() throws OperationException {
		Condition c = and();
		while (in.accept("OR"))
			c = new CompoundCondition(c, LogicalOperator.Or, and());
		return c;
	}

	private Condition and() throws OperationException {
		Condition c = not();
		while (in.accept("AND"))
			c = new CompoundCondition(c, LogicalOperator.And, not());
		return c;
	}

	private Condition not() throws OperationException {
		if (in.accept("NOT"))
			return new NotCondition(not());
		if (in.accept("(")) {
			Condition c = or();
			in.expect(")");
			return c;
		}
		if (in.peek().matches("TRUE") || in.peek().matches("FALSE"))
			return new ConstantCondition(in.next().matches("TRUE"));
		return comparison();
	}

	/**
	 * operand op operand, IS [NOT] operand, [NOT] IN (list), [NOT] LIKE operand, operand WORD
	 * operand (a CUSTOM operator), or an operand on its own.
	 */
	private Condition comparison() throws OperationException {
		Operand left = operand();
		if (in.accept("IS")) {
			ComparisonOperator is = in.accept("NOT") ? ComparisonOperator.IS_NOT : ComparisonOperator.IS;
			return new ComparisonCondition(left, is, operand());
		}
		boolean not = in.accept("NOT");
		if (in.accept("IN")) {
			in.expect("(");
			return new ComparisonCondition(left, not ? ComparisonOperator.NOT_IN : ComparisonOperator.IN,
					new FunctionCall("", arguments()));
		}
		if (in.accept("LIKE")) {
			Condition like = new ComparisonCondition(left, ComparisonOperator.LIKE, operand());
			return not ? new NotCondition(like) : like;
		}
		if (not)
			throw in.expected("IN or LIKE");
		if (in.accept("!="))
			return new ComparisonCondition(left, ComparisonOperator.NOT_EQUAL, operand());
		for (ComparisonOperator op : ComparisonOperator.values())
			if (in.peek().kind == Token.Kind.SYMBOL && in.accept(op.sql))
				return new ComparisonCondition(left, op, operand());
		Token t = in.peek();
		if (t.kind == Token.Kind.WORD && !t.matches("AND") && !t.matches("OR") && !t.matches("LIMIT"))
			return new ComparisonCondition(left, in.next().text, operand());
		return new BooleanCondition(left);
	}

	/**
	 * A column (name or t.name), a function call name(args) or a value.
	 */
	private Operand operand() throws OperationException {
		if (in.peek().kind != Token.Kind.WORD || in.peek().matches("NULL"))
			return value();
		String name = in.next().text;
		if (in.accept("("))
			return new FunctionCall(name, arguments());
		if (in.accept("."))
			return new ColumnRef(new QueryContext(name), name("a column name"), null);
		return new ColumnRef(null, name, null);
	}

	/**
	 * The operands after an opening parenthesis, and the closing one.
	 */
	private TokenList<Operand> arguments() throws OperationException {
		TokenList<Operand> args = new TokenList<>();
		if (!in.accept(")")) {
			do
				args.add(operand());
			while (in.accept(","));
			in.expect(")");
		}
		return args;
	}

	/**
	 * A string, a number, a @parameter or NULL.
	 */
	private ValueExpression value() throws OperationException {
		Token t = in.peek();
		ValueType type = t.matches("NULL") ? ValueType.NULL
				: t.kind == Token.Kind.STRING ? ValueType.STRING
				: t.kind == Token.Kind.PARAMETER ? ValueType.PARAMETER
				: t.kind != Token.Kind.NUMBER ? null
				: t.text.contains(".") ? ValueType.DECIMAL : ValueType.INTEGER;
		if (type == null)
			throw in.expected("a value");
		return new ValueExpression(new Value(type, in.next().text));
	}

	private String name(String what) throws OperationException {
		return in.expect(Token.Kind.WORD, what).text;
	}
}
