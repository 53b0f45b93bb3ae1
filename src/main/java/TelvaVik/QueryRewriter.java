/*
 * execute passes the query and the debug flag, both fixed at construction, to executeRewrite.
 * executeRewrite asks the subclass's rewriteQuery for a replacement and falls back to the parsed
 * root statement.
 */
package TelvaVik;

/**
 * Rewrites a parsed query before it runs, and runs it through the caller's ExecutionContext.
 */
abstract class QueryRewriter {

	private final ParsedQuery query;
	private final RewriteEnvironment environment;

	QueryRewriter(ParsedQuery query, RewriteEnvironment environment) {
		this.query = query;
		this.environment = environment;
	}

	/**
	 * Rewrites the query and runs the result: executeRewrite with the environment's debug flag.
	 */
	public ExecutionResult execute(ExecutionContext ctx) throws Exception {
		return executeRewrite(ctx, query, environment.isDebug());
	}

	/**
	 * The rewritten statement, or null when the query needs no rewrite. The query's own statement
	 * is left as it is.
	 */
	protected abstract Statement rewriteQuery(ParsedQuery q) throws Exception;

	/**
	 * Hands the rewritten statement, or q's own statement when there is none, to ctx; with debug,
	 * its SQL is first printed to System.err.
	 */
	protected ExecutionResult executeRewrite(ExecutionContext ctx, ParsedQuery q, boolean debug)
			throws Exception {
		Statement s = rewriteQuery(q);
		if (s == null)
			s = q.getParseTree().getRoot().getStatement();
		// With debug on, the statement must carry a dialect; SqlParser sets one on every statement
		// it returns.
		if (debug)
			System.err.println(s.getDialect().statementToSql(s));
		// The result pairs the statement that ran, rewritten or not, with ctx's answer.
		return new ExecutionResult(s, ctx.execute(s));
	}
}
