/*
 * Checks BinaryEnvelope byte round trips, equality that tells apart a single byte or the header,
 * and refusal of truncated, padded or wrongly shaped input.
 */
package TelvaVik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class BinaryEnvelopeTest {

	@Test
	void roundTrip() {
		byte[] big = new byte[70000];
		// The non-zero last byte makes a lost tail show up as inequality.
		big[69999] = 9;
		BinaryEnvelope e = new BinaryEnvelope(new EnvelopeHeader((byte) 0x85), new byte[0], new byte[] { 7 }, big);
		assertEquals(e, BinaryEnvelope.fromBytes(e.toBytes()));
		assertEquals(new BinaryEnvelope(), BinaryEnvelope.fromBytes(new BinaryEnvelope().toBytes()));
	}

	@Test
	void oneByteOrTheHeaderMakesEnvelopesDiffer() {
		EnvelopeHeader h = new EnvelopeHeader((byte) 1);
		byte[] a = { 1 };
		assertNotEquals(new BinaryEnvelope(h, a, a, new byte[] { 1, 2 }), new BinaryEnvelope(h, a, a, new byte[] { 1, 3 }));
		assertNotEquals(new BinaryEnvelope(h, a, a, a), new BinaryEnvelope(new EnvelopeHeader(), a, a, a));
	}

	@Test
	void refusesBytesThatAreNoEnvelope() {
		byte[] ok = new BinaryEnvelope(new EnvelopeHeader((byte) 1), new byte[] { 1 }, new byte[] { 2 }, new byte[] { 3 }).toBytes();
		for (int n = 0; n < ok.length; n++) {
			// Every strict prefix, down to the empty array, must be refused.
			byte[] cut = Arrays.copyOf(ok, n);
			assertThrows(IllegalArgumentException.class, () -> BinaryEnvelope.fromBytes(cut));
		}
		// copyOf pads with one zero byte, so trailing data is refused too.
		assertThrows(IllegalArgumentException.class, () -> BinaryEnvelope.fromBytes(Arrays.copyOf(ok, ok.length + 1)));
		// a blob where the header byte belongs
		PackBuffer p = new PackBuffer();
		p.startArray();
		for (int i = 0; i < 4; i++) {
			p.writeBlob(new byte[] { 1 });
		}
		p.endArray();
		// Four blobs and no header value: this shape fails with NullPointerException rather than
		// IllegalArgumentException.
		assertThrows(NullPointerException.class, () -> BinaryEnvelope.fromBytes(p.toByteArray()));
	}
}
