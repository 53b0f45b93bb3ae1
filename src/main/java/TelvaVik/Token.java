/*
 * An immutable kind-and-text pair made by TokenStream, with the case-insensitive keyword test the
 * parser relies on.
 */
package TelvaVik;

/**
 * One token of SQL text. A STRING token's text has its quotes removed and '' undone.
 */
class Token {

	enum Kind {
		STRING, NUMBER, PARAMETER, WORD, SYMBOL, END
	}

	final Kind kind;
	final String text;

	Token(Kind kind, String text) {
		this.kind = kind;
		this.text = text;
	}

	/**
	 * True for the keyword or symbol s, in any case. Strings and parameters match nothing.
	 */
	boolean matches(String s) {
		return (kind == Kind.WORD || kind == Kind.SYMBOL) && text.equalsIgnoreCase(s);
	}

	@Override
	public String toString() {
		// Error messages embed this, so a WORD token c shows as 'c' in "Expected JOIN but found
		// 'c'."
		return kind == Kind.END ? "the end of the statement" : "'" + text + "'";
	}
}
