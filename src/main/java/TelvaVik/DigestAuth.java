/*
 * Holds the state for HTTP Digest authentication. A caller sets credentials and the request,
 * passes the server's challenge header to parseChallenge, then calls buildAuthorizationHeader for
 * each request. That call advances the nonce count and embeds the hash from computeResponse.
 * ByteCodec does the hashing and byte-to-text work.
 */
package TelvaVik;

class DigestAuth {
	private String realm = "";
	private String qop = "";
	private String nonce = "";
	private String opaque = "";
	private String algorithm = "";
	private String cnonce = "";
	private int nonceCount = 0;
	private String username = "";
	private String password = "";
	private String uri = "";
	private String method = "";
	private byte[] entityBody = new byte[0];

	/**
	 * Clears only the challenge state and resets algorithm to MD5 rather than empty. Credentials
	 * and request data survive.
	 */
	public void reset() {
		realm = "";
		qop = "";
		nonce = "";
		opaque = "";
		algorithm = "MD5";
		cnonce = "";
		nonceCount = 0;
	}

	public void clearAll() {
		reset();
		username = "";
		password = "";
		uri = "";
		method = "";
		entityBody = new byte[0];
	}

	public DigestAuth() {
		clearAll();
	}

	public void setCredentials(String userName, String password) {
		this.username = userName;
		this.password = password;
	}

	public void setRequest(String method, String uri, byte[] entityBody) {
		this.method = method;
		this.uri = uri;
		this.entityBody = entityBody;
		if (this.entityBody == null) {
			this.entityBody = new byte[0];
		}
	}

	/**
	 * reset runs first so values from an earlier challenge do not leak, and any parameter that is
	 * missing reads as "". From the server's comma-separated qop list, the first entry that is
	 * "auth" or "auth-int" is kept; if neither appears, qop stays empty.
	 */
	public void parseChallenge(String digestHeader) {
		reset();
		qop = extractParam(digestHeader, "qop");
		algorithm = extractParam(digestHeader, "algorithm");
		if (algorithm.length() == 0) {
			algorithm = "MD5";
		}
		realm = extractParam(digestHeader, "realm");
		nonce = extractParam(digestHeader, "nonce");
		opaque = extractParam(digestHeader, "opaque");

		if (qop.length() > 0) {
			String[] qops = ByteCodec.split(qop, ",", true);
			qop = "";
			for (int i = 0; i < qops.length; i++) {
				if (qops[i].equals("auth") || qops[i].equals("auth-int")) {
					qop = qops[i];
					break;
				}
			}
		}
		// A fresh cnonce is hashed from the challenge fields plus the current time, and the nonce
		// count restarts at 0.
		if (qop.length() > 0 && !cnonce.startsWith("*")) {
			cnonce = qop + algorithm + realm + nonce + opaque
					+ System.currentTimeMillis();
			cnonce = md5Hex(6, cnonce);
			nonceCount = 0;
		}
	}

	/**
	 * HA1 hashes user:realm:password, and for MD5-sess it is hashed again with nonce and cnonce.
	 * HA2 hashes method:uri, with a hash of the body appended for auth-int. The result hashes
	 * HA1:nonce:HA2, with nc:cnonce:qop inserted before HA2 when a qop was chosen.
	 */
	public String computeResponse() {
		int algorithm = -1; // 6 selects MD5

		String cnonce = this.cnonce;
		if (cnonce.startsWith("*")) { // '*' marks a preset cnonce
			cnonce = cnonce.substring(1);
		}
		String a1 = "";
		if (this.algorithm.startsWith("MD5")) {
			algorithm = 6; // MD5
			a1 = username + ":" + realm + ":" + password;
			if (this.algorithm.equals("MD5-sess")) {
				a1 = md5Hex(algorithm, a1) + ":" + nonce + ":" + cnonce;
			}
		}
		String a2 = method + ":" + uri;
		if (qop.equalsIgnoreCase("auth-int")) {
			a2 = a2 + ":" + md5Hex(algorithm, ByteCodec.toText(entityBody));
		}
		String params = nonce + ":";
		if (qop.length() > 0) {
			// nc is built exactly as in buildAuthorizationHeader, so the header and the hash carry
			// the same value.
			String nc = ByteCodec.toText(ByteCodec.transform(8, ByteCodec
					.intToBytes(nonceCount, 4)));
			params = params + nc + ":" + cnonce + ":" + qop + ":";
		}

		params = params + md5Hex(algorithm, a2);
		return hashConcatenated(algorithm, md5Hex(algorithm, a1), params);
	}

	public String buildAuthorizationHeader() {
		// Returns "" until there is both a username and a parsed nonce.
		if (username.length() == 0 || nonce.length() == 0) {
			// no username or no challenge yet
			return "";
		}
		StringBuffer sb = new StringBuffer("Digest username=\"" + username
				+ "\"");
		sb.append(", realm=\"" + realm + "\"");
		if (qop.length() > 0) {
			sb.append(", qop=\"" + qop + "\"");
		}
		sb.append(", algorithm=\"" + algorithm + "\"");
		sb.append(", uri=\"" + uri + "\"");
		sb.append(", nonce=\"" + nonce + "\"");
		// The count is incremented before computeResponse runs, so the first header and its hash
		// both use a count of 1.
		nonceCount++;
		byte[] nc = ByteCodec.transform(8, ByteCodec.intToBytes(nonceCount, 4));
		sb.append(", nc=" + ByteCodec.toText(nc));
		String cnonce = this.cnonce;
		if (cnonce.startsWith("*")) { // '*' marks a preset cnonce
			cnonce = cnonce.substring(1);
		}
		sb.append(", cnonce=\"" + cnonce + "\"");
		sb.append(", response=\"" + computeResponse() + "\"");
		if (opaque.length() > 0) {
			sb.append(", opaque=\"" + opaque + "\"");
		}
		return sb.toString();
	}

	/**
	 * Finds the first occurrence of name= and reads its value, ignoring commas inside quotes. For
	 * realm="a,b", nonce="x": the opening quote sets quoteCount to 1, so the inner comma is
	 * skipped. The closing quote brings it back to 0, the next comma ends the value, and the index
	 * steps back over the quote to give a,b. An unquoted last value runs to the end of the string.
	 */
	private static String extractParam(String sourceStr, String paramName) {
		String param = "";
		int nameStart = -1;
		int valueStart = 0;
		int valueEnd = -1;
		int quoteCount = 0; // an opening quote must be closed before the comma counts
		nameStart = sourceStr.indexOf(paramName + "=");
		if (nameStart != -1) {
			valueStart = nameStart + (paramName.length() + 1);
			if (sourceStr.charAt(valueStart) == '\"') {
				quoteCount++;
				valueStart = valueStart + quoteCount;
			}
			int i = valueStart;
			while (valueEnd == -1 && i < sourceStr.length()) {
				char ch = sourceStr.charAt(i);
				switch (ch) {
				case '\"':
					quoteCount--; // should be ready for comma
					break;
				case ',':
					if (quoteCount == 0) {
						valueEnd = i;
					}
					if (valueEnd > 0) {
						// check if char before comma was a
						// quote
						if (sourceStr.charAt(valueEnd - 1) == '\"') {
							valueEnd--;
						}
					}
					break;
				}

				i++;
			}
			if (valueEnd == -1) {
				valueEnd = sourceStr.length();
				// drop the closing quote of a last quoted value
				if (valueEnd > valueStart && sourceStr.charAt(valueEnd - 1) == '\"') {
					valueEnd--;
				}
			}
			param = sourceStr.substring(valueStart, valueEnd);
		}
		return param;
	}

	private static String md5Hex(int algorithm, String inputStr) {
		byte[] digest = ByteCodec.transform(8, ByteCodec.transform(algorithm, ByteCodec
				.toBytes(inputStr)));
		return ByteCodec.toText(digest);
	}

	private static String hashConcatenated(int algorithm, String a1, String a2) {
		return md5Hex(algorithm, a1 + ":" + a2);
	}
}
