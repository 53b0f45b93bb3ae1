/*
 * SqlParser calls parseAlterAction and parseColumnDefinition, and SqlBuilder calls alterActionSql
 * and expressionToSql, so a subclass changes both reading and writing by overriding them.
 * expressionToSql and statementToSql each start a fresh builder bound to this dialect.
 */
package TelvaVik;

import java.util.StringJoiner;

/**
 * How SQL is parsed and written for one database. This base is the generic dialect; a subclass
 * overrides what its database does differently.
 */
class SqlDialect {

	/**
	 * One ALTER TABLE action with its leading space, e.g. " ADD c INTEGER, d TEXT".
	 */
	public String alterActionSql(AlterAction a) throws Exception {
		// Every action is written as a column action: its keyword, then its definitions joined by
		// commas.
		ColumnAlterAction ca = (ColumnAlterAction) a;
		StringJoiner sql = new StringJoiner(",", " " + ca.keyword(), "");
		for (ColumnDefinition d : ca.getColumns())
			sql.add(SqlWriter.writeColumnDefinition(d, SqlFormat.DEFAULT));
		return sql.toString();
	}

	/**
	 * ADD [COLUMN] [IF NOT EXISTS] column-def, ... | ALTER [COLUMN] column-def | DROP [COLUMN] name
	 */
	public AlterAction parseAlterAction(TokenStream c) throws Exception {
		TokenList<ColumnDefinition> columns = new TokenList<>();
		if (c.accept("ADD")) {
			boolean column = c.accept("COLUMN");
			// IF commits the parser to IF NOT EXISTS; a missing NOT or EXISTS is a syntax error.
			boolean ifNotExists = c.accept("IF");
			if (ifNotExists) {
				c.expect("NOT");
				c.expect("EXISTS");
			}
			do
				columns.add(parseColumnDefinition(c));
			while (c.accept(","));
			return new AddColumnAction(columns, column, ifNotExists);
		}
		AlterActionType type = c.accept("ALTER") ? AlterActionType.ALTER_COLUMN
				: c.accept("DROP") ? AlterActionType.DROP_COLUMN : null;
		if (type == null)
			throw c.expected("ADD, ALTER or DROP");
		// ALTER and DROP accept COLUMN without recording it and read exactly one definition. Its
		// type is optional, so "DROP c" parses.
		c.accept("COLUMN");
		columns.add(parseColumnDefinition(c));
		return new ColumnAlterAction(type, columns);
	}

	/**
	 * name [type[(length)]]
	 */
	protected ColumnDefinition parseColumnDefinition(TokenStream c) throws OperationException {
		ColumnDefinition d = new ColumnDefinition();
		d.name = c.expect(Token.Kind.WORD, "a column name").text;
		// Any word after the name is the type, and only a NUMBER token is a length: "price
		// DECIMAL(10)" gives type DECIMAL and length 10.
		if (c.peek().kind == Token.Kind.WORD) {
			d.type = c.next().text;
			if (c.accept("(")) {
				d.length = c.expect(Token.Kind.NUMBER, "a length").text;
				c.expect(")");
			}
		}
		return d;
	}

	/**
	 * The name between the quotes, each closing quote in it doubled.
	 */
	public String quoteIdentifier(String name, String lQuote, String rQuote) {
		// Example: a]b with [ and ] gives [a]]b].
		return lQuote + name.replace(rQuote, rQuote + rQuote) + rQuote;
	}

	public String expressionToSql(Operand token) throws Exception {
		return token.toSql(SqlBuilder.forDialect(this));
	}

	public String statementToSql(Statement expr) throws Exception {
		return SqlBuilder.forDialect(this).append(expr).build();
	}
}
