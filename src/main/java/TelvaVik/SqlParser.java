/*
 * The constructor parses the whole statement by recursive descent over a TokenStream, one method
 * per grammar rule. Each method consumes exactly the tokens of its rule and leaves the stream at
 * the next one. The dialect parses ALTER actions and CROSS APPLY column definitions, and
 * @parameters are collected as they are met and attached at the end.
 */
package TelvaVik;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses one SQL statement:
 * SELECT items|* FROM t [alias] [CROSS APPLY ...] [[INNER] JOIN ...] [WHERE c] [LIMIT n];
 * INSERT INTO t (cols) VALUES (vals); UPDATE t SET col = v, ... [WHERE c]; DELETE FROM t [WHERE c];
 * EXEC name [p = v, ...]; ALTER TABLE t action (through the dialect). A syntax error is an
 * OperationException that names what was expected.
 */
class SqlParser {

	/** Words that end an alias or a condition instead of being one. */
	private static final List<String> CLAUSE_WORDS = List.of("AND", "OR", "WHERE", "LIMIT", "CROSS", "INNER",
			"JOIN", "ON", "WITH");

	private final TokenStream in;
	private final SqlDialect dialect;
	/**
	 * Filled by value as parameters are read, with one entry per occurrence, so a parameter used
	 * twice appears twice.
	 */
	private final TokenList<ValueExpression> parameters = new TokenList<>();
	private final Statement statement;

	SqlParser(String sql) throws Exception {
		this(sql, new SqlDialect());
	}

	SqlParser(String sql, SqlDialect dialect) throws Exception {
		in = new TokenStream(sql);
		// Set before parsing, since applies reads this field for WITH column definitions.
		this.dialect = dialect;
		statement = statement(dialect);
		// One optional semicolon, then nothing else: "SELECT * FROM t; x" fails at x.
		in.accept(";");
		in.expect(Token.Kind.END, "the end of the statement");
		// Only the top statement gets the dialect and the parameter list, and only after a full
		// parse.
		statement.dialect = dialect;
		statement.setParameters(parameters);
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
		// The first keyword picks the statement. UPDATE, DELETE, EXEC and ALTER take a bare table
		// name, with no alias, joins or applies.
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
			// A following word means arguments, each of the form name = value; "EXEC op" alone
			// gives an empty list.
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
	 * items|* FROM t [alias] [CROSS APPLY ...] [[INNER] JOIN ...] [WHERE c] [LIMIT n]
	 */
	private SelectStatement select() throws OperationException {
		TokenList<Operand> items = new TokenList<>();
		// "*" stands alone: "SELECT *, a" fails because FROM is expected after it. An empty item
		// list is how SelectStatement marks *.
		if (!in.accept("*"))
			do
				items.add(operand());
			while (in.accept(","));
		in.expect("FROM");
		// The alias is read before table, which then reads the applies and joins, so WHERE and
		// LIMIT come after the last joined table.
		QueryContext from = table(name("a table name"), alias());
		Condition where = in.accept("WHERE") ? or() : null;
		int limit = in.accept("LIMIT") ? rowCount() : -1;
		return new SelectStatement(from, items, where, limit);
	}

	/**
	 * LIMIT's row count: a whole number that an int holds.
	 */
	private int rowCount() throws OperationException {
		Token t = in.peek();
		try {
			// A non-NUMBER token becomes "", which parseInt also rejects, so both cases give one
			// error; "2.5" and values beyond int range fail too.
			int count = Integer.parseInt(t.kind == Token.Kind.NUMBER ? t.text : "");
			in.next();
			return count;
		} catch (NumberFormatException e) {
			throw in.expected("a row count");
		}
	}

	/**
	 * The table name [alias] read, then its CROSS APPLY clauses and [INNER] JOIN t [alias] ON c
	 * (whose table takes the clauses and join after it).
	 */
	private QueryContext table(String name, String alias) throws OperationException {
		ApplyClause applies = applies();
		JoinClause join = null;
		boolean inner = in.accept("INNER");
		// JOIN alone and INNER JOIN both give an INNER join; INNER without JOIN is an error.
		if (inner)
			in.expect("JOIN");
		if (inner || in.accept("JOIN")) {
			String joined = name("a table name");
			String joinedAlias = alias();
			in.expect("ON");
			Condition on = or();
			// The ON condition is read before the recursive call, so the joined table's applies
			// and later joins follow its ON. In "a JOIN b ON x = y JOIN c ON ...", c is nested
			// inside b's reference.
			join = new JoinClause(JoinType.INNER, table(joined, joinedAlias), on);
		}
		return new QueryContext(null, null, name, alias, join, null, null, null, applies, null);
	}

	/**
	 * CROSS APPLY fn(args) [[AS] alias] [WITH (col type[(len)], ...)], repeated; null for none.
	 */
	private ApplyClause applies() throws OperationException {
		if (!in.accept("CROSS"))
			return null;
		in.expect("APPLY");
		Token fn = in.expect(Token.Kind.WORD, "a function name");
		in.expect("(");
		FunctionCall call = new FunctionCall(fn.text, fn, arguments());
		// After AS any word is taken, even a clause word; without AS, alias returns null at a
		// clause word.
		String alias = in.accept("AS") ? name("an alias") : alias();
		TokenList<ColumnDefinition> columns = new TokenList<>();
		if (in.accept("WITH")) {
			in.expect("(");
			do
				columns.add(dialect.parseColumnDefinition(in));
			while (in.accept(","));
			in.expect(")");
		}
		// The recursive call reads the next CROSS APPLY, so the chain is built from the last
		// clause back, and null ends it.
		return new ApplyClause(call, alias, columns, applies());
	}

	/**
	 * The next word, if it is not a clause word; else null.
	 */
	private String alias() {
		// Example: "FROM t x WHERE" gives x, while "FROM t WHERE" gives null and leaves WHERE
		// unread.
		return isClauseEnd(in.peek()) ? null : in.next().text;
	}

	/**
	 * True for what is not a word, and for a word of CLAUSE_WORDS.
	 */
	private static boolean isClauseEnd(Token t) {
		return t.kind != Token.Kind.WORD || CLAUSE_WORDS.stream().anyMatch(t::matches);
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
		// One value per name, separated by commas: with fewer values the parse fails at the comma,
		// with more at the closing parenthesis.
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
		// Left-associative: "a OR b OR c" becomes (a OR b) OR c. Since and() binds each side
		// tighter, "a OR b AND c" is a OR (b AND c).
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
		// A parenthesis at the start of a condition always opens a grouped condition, never an
		// operand.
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
			// The IN list is kept as a FunctionCall with an empty name over the listed operands.
			return new ComparisonCondition(left, not ? ComparisonOperator.NOT_IN : ComparisonOperator.IN,
					new FunctionCall("", arguments()));
		}
		if (in.accept("LIKE")) {
			Condition like = new ComparisonCondition(left, ComparisonOperator.LIKE, operand());
			// NOT LIKE wraps LIKE in a NotCondition, whereas NOT IN has its own operator.
			return not ? new NotCondition(like) : like;
		}
		if (not)
			throw in.expected("IN or LIKE");
		if (in.accept("!="))
			return new ComparisonCondition(left, ComparisonOperator.NOT_EQUAL, operand());
		// Operators are tried in declaration order and only when the next token is a SYMBOL, so a
		// word never matches one.
		for (ComparisonOperator op : ComparisonOperator.values())
			if (in.peek().kind == Token.Kind.SYMBOL && in.accept(op.sql))
				return new ComparisonCondition(left, op, operand());
		// Any other word that is not a clause word is a custom operator: "a CONTAINS b" keeps
		// CONTAINS as the operator text.
		if (!isClauseEnd(in.peek()))
			return new ComparisonCondition(left, in.next().text, operand());
		// At a clause word, a non-word or the end, the operand alone is the condition, as in
		// "WHERE active".
		return new BooleanCondition(left);
	}

	/**
	 * A column (name or t.name), *, a function call name(args) or a value.
	 */
	private Operand operand() throws OperationException {
		if (in.peek().matches("*"))
			return new SpecialColumnRef(in.next());
		// Non-words and NULL go to value, which rejects any token that is not a value.
		if (in.peek().kind != Token.Kind.WORD || in.peek().matches("NULL"))
			return value();
		Token name = in.next();
		if (in.accept("("))
			return new FunctionCall(name.text, name, arguments());
		if (!in.accept("."))
			return new ColumnRef(null, name.text, name, null, 0);
		Token column = in.expect(Token.Kind.WORD, "a column name");
		// "a.id" gives a ColumnRef on a new QueryContext named a, with a also kept as the
		// qualifier; the qualifier is not checked against the FROM list.
		return new ColumnRef(new QueryContext(name.text), column.text, column, name.text, 0);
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
		// NULL is tested first, so it wins over the word kind; a NUMBER with a dot is DECIMAL, so
		// "1.5" is DECIMAL and "15" is INTEGER.
		ValueType type = t.matches("NULL") ? ValueType.NULL
				: t.kind == Token.Kind.STRING ? ValueType.STRING
				: t.kind == Token.Kind.PARAMETER ? ValueType.PARAMETER
				: t.kind != Token.Kind.NUMBER ? null
				: t.text.contains(".") ? ValueType.DECIMAL : ValueType.INTEGER;
		if (type == null)
			throw in.expected("a value");
		ValueExpression v = new ValueExpression(new Value(type, in.next().text));
		if (type == ValueType.PARAMETER)
			parameters.add(v);
		return v;
	}

	private String name(String what) throws OperationException {
		return in.expect(Token.Kind.WORD, what).text;
	}
}
