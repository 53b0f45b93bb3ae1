/*
 * Pins the byte forms of HTTP/3 GOAWAY and CANCEL_PUSH frames and of the variable-length integers
 * inside them, by encoding with the frame classes and ByteStream and decoding the same hex back.
 * Each frame is a type varint, a length varint and a varint payload, and decode refuses input that
 * does not match that shape exactly.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class Http3FrameTest {

	private static final HexFormat HEX = HexFormat.of();

	@Test
	void goawayRoundTrip() {
		GoawayFrame f = new GoawayFrame();
		f.setPushId(4);
		// Type 07, length 01, then 4 as a one-byte varint.
		assertEquals("070104", HEX.formatHex(f.encode()));
		f.setPushId(16384);
		// 16384 is past the two-byte limit of 16383, so it takes the four-byte form 80004000 and
		// the length becomes 04.
		assertEquals("070480004000", HEX.formatHex(f.encode()));
		GoawayFrame back = new GoawayFrame();
		back.decode(HEX.parseHex("070480004000"));
		assertEquals("[Http3.Goaway] Length(4), PushId/StreamId(16384)", back.toString());
	}

	@Test
	void cancelPushRoundTrip() {
		CancelPushFrame f = new CancelPushFrame();
		f.setPushId(5);
		assertEquals("030105", HEX.formatHex(f.encode()));
		CancelPushFrame back = new CancelPushFrame();
		back.decode(HEX.parseHex("030105"));
		assertEquals("[Http3.CancelPush] Length(1), PushId(5)", back.toString());
	}

	@Test
	void varintBoundariesAndForms() {
		// Each value is the largest of one size or the smallest of the next. The top two bits of
		// the first byte select a length of 1, 2, 4 or 8 bytes.
		long[] values = {63, 64, 16383, 16384, (1L << 30) - 1, 1L << 30, (1L << 62) - 1};
		String[] forms = {"3f", "4040", "7fff", "80004000", "bfffffff", "c000000040000000", "ffffffffffffffff"};
		for (int i = 0; i < values.length; i++) {
			ByteStream out = new ByteStream();
			out.writeVarInt(values[i]);
			assertEquals(forms[i], HEX.formatHex(out.toByteArray()));
			assertEquals(values[i], new ByteStream(out.toByteArray()).readVarInt());
		}
		// RFC 9000 appendix A.1, including a two-byte form of 37
		assertEquals(37, new ByteStream(HEX.parseHex("4025")).readVarInt());
		assertEquals(15293, new ByteStream(HEX.parseHex("7bbd")).readVarInt());
		assertEquals(494878333, new ByteStream(HEX.parseHex("9d7f3e7d")).readVarInt());
		assertEquals(151288809941952652L, new ByteStream(HEX.parseHex("c2197c5eff14e88c")).readVarInt());
		// 2^62 and negative values fit no form and are refused.
		assertThrows(IllegalArgumentException.class, () -> new ByteStream().writeVarInt(1L << 62));
		assertThrows(IllegalArgumentException.class, () -> new ByteStream().writeVarInt(-1));
	}

	@Test
	void malformedFramesAreRefused() {
		GoawayFrame f = new GoawayFrame();
		// A two-byte form of 4 is accepted on decode even though one byte would do.
		f.decode(HEX.parseHex("07024004"));
		assertTrue(f.toString().endsWith("PushId/StreamId(4)"));
		// truncated frame, bytes after the frame, a wrong type, a short varint, a byte after the varint
		for (String bad : new String[] {"0704800040", "07010400", "030105", "070140", "07020400"}) {
			assertThrows(IllegalArgumentException.class, () -> new GoawayFrame().decode(HEX.parseHex(bad)), bad);
		}
	}
}
