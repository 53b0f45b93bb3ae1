/*
 * SQL dialect for SQLite that limits ALTER TABLE column actions to adding a single column, and
 * rejects alter and drop both when parsing and when writing SQL. Identifiers are quoted by
 * doubling the closing quote character. NEGATE function calls are written directly, and whole
 * statements are rendered through a builder bound to this dialect using the default format.
 * Everything else goes to the base dialect.
 */
package TelvaVik;

/**
 * Sqlite implementation of SQL dialect.
 */
public class SqliteDialect extends SqlDialect
{

    // SQLite only supports ADD COLUMN column-def
    @Override
    public String alterActionSql(AlterAction a)
            throws Exception
    {
        // Alter actions that are not column actions go to the base dialect unchanged.
        if (! (a instanceof ColumnAlterAction))
            return super.alterActionSql (a);
        ColumnAlterAction ca = (ColumnAlterAction) a;

        TokenList<ColumnDefinition> columns = ca.getColumns( );
        // ADD_COLUMN produces " ADD" followed by the written column definition. Only one
        // definition is accepted, so a list of zero or two columns raises an error.
        if (ca.getActionType( ) == AlterActionType.ADD_COLUMN)
        {
            StringBuffer sb = new StringBuffer ( );
            sb.append (" ADD");
            if (columns.size( ) != 1)
                throw new OperationException ("NativeSqliteDialect",
                        "Add column action must have one column definition.");
            sb.append (SqlWriter.writeColumnDefinition(columns.get(0), sqlFormat));
            return sb.toString ( );
        } else if (ca.getActionType( ) == AlterActionType.ALTER_COLUMN)
        {
            throw new OperationException ("NativeSqliteDialect",
                    "The Sqlite does not support alter column action.");
        } else if (ca.getActionType( ) == AlterActionType.DROP_COLUMN)
        {
            throw new OperationException ("NativeSqliteDialect",
                    "The Sqlite does not support drop column action.");
        } else
            return super.alterActionSql (a);
    }

    @Override
    public AlterAction parseAlterAction(TokenStream c)
            throws Exception
    {
        Token id = c.peek( );
        // After ADD, COLUMN is passed to accept and exactly one column definition is parsed. This
        // is the single-column shape that alterActionSql later requires.
        if (id.matches ("ADD"))
        {
            c.next( );
            c.accept ("COLUMN");
            TokenList<ColumnDefinition> columns = 
            	new TokenList<> ( );

            columns.add (parseColumnDefinition (c));
            return (new AddColumnAction (columns, false, false));
        } else if (id.matches ("ALTER"))
            throw new OperationException ("NativeSqliteDialect",
                    "The Sqlite does not support alter column action.");
        else if (id.matches ("DROP"))
            throw new OperationException ("NativeSqliteDialect",
                    "The Sqlite does not support drop column action.");
        else
            return super.parseAlterAction (c);
    }

    @Override
    public String quoteIdentifier(String name, String lQuote, String rQuote)
    {
        // An empty name comes back as it is. Any name also comes back unquoted when either quote
        // string is empty.
        if (OperationUtils.isEmpty (name))
            return name;

        if (lQuote != null && 0 == lQuote.length( ) ||
            rQuote != null && 0 == rQuote.length( ))
        {
            return name;
        }

        // If either quote is null, both sides fall back to double quotes.
        if (null == lQuote || null == rQuote)
        {
            lQuote = "\"";
            rQuote = "\"";
        }

        // Only the first character of each quote string is used.
        char ql = lQuote.charAt (0);
        char qr = rQuote.charAt (0);

        // Doubles every occurrence of the closing quote.
        StringBuilder b = new StringBuilder( );
        // Only the closing quote character is doubled, so a"b becomes a""b, and the result is
        // wrapped in the quotes: "a""b".
        for (int i=0; i<name.length( ); i++)
        {
            char c = name.charAt (i);
            if (c == qr)
            {
                b.append (c);
            }
            b.append (c);
        }

        return ql + b.toString( ) + qr;
    }

    @Override
    public String expressionToSql(Operand token)
            throws Exception
    {
        if (token instanceof FunctionCall)
        {
            FunctionCall ft = (FunctionCall) token;
            // NEGATE calls are written by SqlWriter through a new builder for this dialect, not by
            // the base expression handling.
            if (OperationUtils.equalsIgnoreCase (ft.getName( ), "NEGATE"))
            {
                SqlBuilder sb = SqlBuilder.forDialect(this);
                sb.setFormat (sqlFormat);
                return SqlWriter.writeFunctionCall (ft, sb);
            }
        }
        return super.expressionToSql (token);
    }

    @Override
    public String statementToSql(Statement statement)
            throws Exception
    {
        // Each call makes a new builder, so statements share no builder state.
        SqlBuilder sb = SqlBuilder.forDialect(this);
        sb.setFormat (sqlFormat);
        sb.append (statement);
        return sb.build( );
    }

    /**
     * The format applied to every builder and column definition this dialect writes.
     */
    private static final SqlFormat sqlFormat = SqlFormat.DEFAULT;
}
