/*
 * Checks that JweHeader writes its JSON keys in a fixed order (alg, enc, zip, apu, apv) and that a
 * clone keeps the state that reset clears. It also checks that writeEcKey writes d only when
 * private bytes are given, and how the [b64] prefix on party info is decoded.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class JweHeaderTest {

	@Test
	void headerJsonInOrder() throws Exception {
		JweHeader h = new JweHeader();
		// A new header holds the defaults RSA1_5 and A128CBC-HS256.
		assertEquals("{\"alg\":\"RSA1_5\",\"enc\":\"A128CBC-HS256\"}", h.toJson());
		h.setPartyVInfo("[b64]Qm9i");
		h.setPartyUInfo("Alice");
		h.setZip("D\"F");
		h.setContentEncryption(5);
		h.setKeyAlgorithm(3);
		// Keys come out in the fixed order whatever order the setters ran in. The quote in zip is
		// escaped, and the party infos are written in base64url without padding.
		assertEquals("{\"alg\":\"A128KW\",\"enc\":\"A256GCM\",\"zip\":\"D\\\"F\",\"apu\":\"QWxpY2U\",\"apv\":\"Qm9i\"}",
				h.toJson());
		h.setContentEncryption(6);
		h.setKeyAlgorithm(17);
		// Content encryption 6 drops enc entirely, and key algorithm 17 leaves alg empty.
		assertEquals("{\"alg\":\"\",\"zip\":\"D\\\"F\",\"apu\":\"QWxpY2U\",\"apv\":\"Qm9i\"}", h.toJson());
		JweHeader copy = (JweHeader) h.clone();
		h.reset();
		assertEquals("{\"alg\":\"RSA1_5\",\"enc\":\"A128CBC-HS256\"}", h.toJson());
		// The clone taken before reset keeps the earlier values.
		assertEquals("{\"alg\":\"\",\"zip\":\"D\\\"F\",\"apu\":\"QWxpY2U\",\"apv\":\"Qm9i\"}", copy.toJson());
	}

	@Test
	void writeEcKeyWritesDOnlyForAPrivateKey() {
		byte[] x = {1, 2, 3};
		byte[] y = {(byte) 0xfb, (byte) 0xff};
		TextBuffer tb = new TextBuffer();
		JweHeader.writeEcKey(new EcKey(0, x, y, null), tb);
		// Curve 0 writes P-256 and curve 10 writes secp256k1. x, y and d are base64url without
		// padding, so the bytes 0xfb 0xff become -_8.
		assertEquals("{\"kty\":\"EC\",\"crv\":\"P-256\",\"x\":\"AQID\",\"y\":\"-_8\"}", tb.getText());
		tb.clear();
		JweHeader.writeEcKey(new EcKey(10, x, y, new byte[] {9}), tb);
		assertEquals("{\"kty\":\"EC\",\"crv\":\"secp256k1\",\"x\":\"AQID\",\"y\":\"-_8\",\"d\":\"CQ\"}", tb.getText());
		// Curve 3 is refused with JweException code 101.
		JweException e = assertThrows(JweException.class, () -> JweHeader.writeEcKey(new EcKey(3, x, y, null), tb));
		assertEquals(101, e.getCode());
	}

	@Test
	void b64PrefixStoresDecodedBytesInEitherAlphabet() {
		JweHeader h = new JweHeader();
		h.setPartyUInfo("[b64]QUJD");
		assertEquals("ABC", h.getPartyUInfo());
		// The prefix matches in either case, and decoding accepts the standard alphabet with
		// padding. The decoded bytes are kept one char per byte and written back in base64url.
		h.setPartyUInfo("[B64]+/8=");
		assertEquals("\u00fb\u00ff", h.getPartyUInfo());
		assertTrue(h.toJson().endsWith("\"apu\":\"-_8\"}"));
		// Without the closing bracket the text is stored as is. Invalid base64 after the prefix
		// throws.
		h.setPartyUInfo("[b64");
		assertEquals("[b64", h.getPartyUInfo());
		assertThrows(IllegalArgumentException.class, () -> h.setPartyVInfo("[b64]not base64!"));
	}
}
