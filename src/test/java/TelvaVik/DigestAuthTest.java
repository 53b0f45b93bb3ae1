/*
 * Checks the Authorization header DigestAuth builds by recomputing the expected response with
 * MessageDigest MD5 inside the test. Each case parses a challenge, sets fixed credentials and a
 * request, then reads fields back out of the header with param. The cnonce is taken from the
 * header itself, because the expected digest depends on it.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class DigestAuthTest {

	private static String md5(String s) throws Exception {
		byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.ISO_8859_1));
		// A positive BigInteger over the 16 digest bytes, padded to 32 lowercase hex digits, so
		// leading zero bytes keep their place.
		return String.format("%032x", new BigInteger(1, d));
	}

	private static String param(String header, String name) {
		// A value ends at a quote or comma, so a quoted comma would cut it short; the third test
		// checks such a realm with contains instead.
		Matcher m = Pattern.compile("(?:^|, |Digest )" + name + "=\"?([^\",]*)\"?").matcher(header);
		assertTrue(m.find(), name + " in " + header);
		return m.group(1);
	}

	private static String header(String challenge, byte[] body) {
		DigestAuth da = new DigestAuth();
		da.parseChallenge(challenge);
		da.setCredentials("Mufasa", "Circle Of Life");
		da.setRequest("GET", "/dir/index.html", body);
		return da.buildAuthorizationHeader();
	}

	/**
	 * With qop "auth,auth-int" and no body, auth is chosen; the response is the MD5 of HA1, nonce,
	 * nc 00000001, cnonce, qop and the MD5 of method and uri, joined by colons.
	 */
	@Test
	void qopAuthResponseIsTheRfc2617Digest() throws Exception {
		String h = header("Digest realm=\"testrealm@host.com\", qop=\"auth,auth-int\", "
				+ "nonce=\"dcd98b7102dd2f0e8b11d0f600bfb0c093\", opaque=\"5ccc069c403ebaf9f0171e9517f40e41\"", null);
		String cnonce = param(h, "cnonce");
		assertEquals("00000001", param(h, "nc"));
		assertEquals("auth", param(h, "qop"));
		assertEquals("5ccc069c403ebaf9f0171e9517f40e41", param(h, "opaque"));
		String ha1 = md5("Mufasa:testrealm@host.com:Circle Of Life");
		String expected = md5(ha1 + ":dcd98b7102dd2f0e8b11d0f600bfb0c093:00000001:" + cnonce + ":auth:"
				+ md5("GET:/dir/index.html"));
		assertEquals(expected, param(h, "response"));
		assertTrue(h.startsWith("Digest username=\"Mufasa\", realm=\"testrealm@host.com\""));
	}

	@Test
	void authIntSessAndNoQopForms() throws Exception {
		// auth-int adds the MD5 of the body to the second hash; MD5-sess hashes HA1 again with
		// nonce and cnonce; with no qop the response uses only HA1, nonce and the second hash, and
		// no qop field is sent.
		String h = header("Digest realm=\"r\", qop=\"auth-int\", nonce=\"n1\"", "a=1".getBytes());
		String expected = md5(md5("Mufasa:r:Circle Of Life") + ":n1:00000001:" + param(h, "cnonce")
				+ ":auth-int:" + md5("GET:/dir/index.html:" + md5("a=1")));
		assertEquals(expected, param(h, "response"));

		h = header("Digest realm=\"r\", qop=\"auth\", algorithm=MD5-sess, nonce=\"n2\"", null);
		String cnonce = param(h, "cnonce");
		String ha1 = md5(md5("Mufasa:r:Circle Of Life") + ":n2:" + cnonce);
		assertEquals(md5(ha1 + ":n2:00000001:" + cnonce + ":auth:" + md5("GET:/dir/index.html")),
				param(h, "response"));
		assertEquals("MD5-sess", param(h, "algorithm"));

		h = header("Digest realm=\"r\", nonce=\"n3\"", null);
		assertFalse(h.contains("qop="));
		assertEquals(md5(md5("Mufasa:r:Circle Of Life") + ":n3:" + md5("GET:/dir/index.html")),
				param(h, "response"));
	}

	@Test
	void quotedCommaStaysInTheValueAndCountGrows() throws Exception {
		DigestAuth da = new DigestAuth();
		da.parseChallenge("Digest realm=\"a,b\", nonce=\"n4\", qop=\"auth\"");
		da.setCredentials("u", "p");
		da.setRequest("POST", "/x", null);
		String h = da.buildAuthorizationHeader();
		assertTrue(h.contains("realm=\"a,b\""), h);
		String expected = md5(md5("u:a,b:p") + ":n4:00000001:" + param(h, "cnonce") + ":auth:" + md5("POST:/x"));
		assertEquals(expected, param(h, "response"));
		// A second header from the same instance counts up to nc 00000002.
		assertTrue(da.buildAuthorizationHeader().contains("nc=00000002"));
	}

	@Test
	void noHeaderBeforeCredentialsAndChallenge() {
		DigestAuth da = new DigestAuth();
		// Before any challenge or credentials, and after a challenge alone, the header is an empty
		// string.
		assertEquals("", da.buildAuthorizationHeader());
		da.parseChallenge("Digest realm=\"r\", nonce=\"n\"");
		assertEquals("", da.buildAuthorizationHeader());
	}
}
