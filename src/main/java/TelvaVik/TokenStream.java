/*
 * Splits SQL text into tokens once, in the constructor, then serves them through a cursor. peek
 * looks without moving, next and accept step past one token, and the expect forms turn a mismatch
 * into an OperationException that names the token found. The END token at the end lets the parser
 * look ahead without bounds checks, since nothing moves past it.
 */
package TelvaVik;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The tokens of one SQL text, read front to back. It ends with an END token, which next() does
 * not pass.
 */
class TokenStream {

	/**
	 * One group per Token.Kind, in that order: 'string', number, @parameter, word, symbol. Blanks
	 * before a token are skipped, trailing ones end the text; any other character is a symbol.
	 */
	private static final Pattern TOKEN = Pattern.compile(
			"\\s*+(?:'((?:[^']|'')*)'|(-?\\d+(?:\\.\\d+)?)|(@[\\w#]+)|([\\w#]+)|(<=|>=|<>|!=|.))", Pattern.DOTALL);

	private final List<Token> tokens = new ArrayList<>();
	private int pos;

	TokenStream(String sql) throws OperationException {
		Matcher m = TOKEN.matcher(sql);
		// Each match starts where the last one ended; the possessive blank run cannot give blanks
		// back, so the loop stops once only blanks or nothing remain, as the symbol branch takes
		// any other char.
		for (int at = 0; m.region(at, sql.length()).lookingAt(); at = m.end()) {
			// Exactly one group matched; its number minus one is the Kind ordinal, so the enum's
			// order must match the pattern's groups.
			int g = 1;
			while (m.group(g) == null)
				g++;
			Token t = new Token(Token.Kind.values()[g - 1], m.group(g).replace("''", "'"));
			// An unclosed quote fails the string branch and is picked up alone by the symbol
			// branch, which is how it is detected.
			if (t.matches("'"))
				throw new OperationException("SqlParser", "Expected ' to close the string.");
			tokens.add(t);
		}
		tokens.add(new Token(Token.Kind.END, ""));
	}

	Token peek() {
		return tokens.get(pos);
	}

	Token next() {
		Token t = peek();
		if (t.kind != Token.Kind.END)
			pos++;
		return t;
	}

	/**
	 * Takes the keyword or symbol s if it comes next.
	 */
	boolean accept(String s) {
		boolean found = peek().matches(s);
		if (found)
			pos++;
		return found;
	}

	/**
	 * Takes the keyword or symbol s, which must come next. The error quotes a symbol: "Expected ')'".
	 */
	void expect(String s) throws OperationException {
		if (!accept(s))
			throw expected(Character.isLetter(s.charAt(0)) ? s : "'" + s + "'");
	}

	/**
	 * Takes the next token, which must be of the given kind; what names it in the error.
	 */
	Token expect(Token.Kind kind, String what) throws OperationException {
		if (peek().kind != kind)
			throw expected(what);
		return next();
	}

	/**
	 * The syntax error "Expected what but found" the next token.
	 */
	OperationException expected(String what) {
		return new OperationException("SqlParser", "Expected " + what + " but found " + peek() + ".");
	}
}
