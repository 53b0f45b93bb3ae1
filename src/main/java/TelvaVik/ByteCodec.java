/*
 * Supplies DigestAuth with hashing, hex encoding, big-endian integers and splitting, handing text
 * work to OperationUtils.
 */
package TelvaVik;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Byte and text helpers for DigestAuth. Text maps to bytes one char per byte (ISO-8859-1).
 */
class ByteCodec {

	/**
	 * Code 6 gives the MD5 digest; code 8 gives the lowercase hex digits as ASCII bytes.
	 */
	static byte[] transform(int code, byte[] data) {
		if (code == 6) {
			try {
				return MessageDigest.getInstance("MD5").digest(data);
			} catch (NoSuchAlgorithmException e) {
				throw new IllegalStateException(e);
			}
		}
		if (code == 8) {
			StringBuilder sb = new StringBuilder();
			for (byte b : data) {
				// Masking with 0xf after the shift drops the sign bits: byte 0xAB (-85) gives 'a'
				// then 'b'.
				sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return toBytes(sb.toString());
		}
		throw new IllegalArgumentException("Unknown transform: " + code);
	}

	static String toText(byte[] data) {
		return OperationUtils.bytesToString(data);
	}

	static byte[] toBytes(String text) {
		return OperationUtils.getBytes(text);
	}

	/**
	 * Big-endian, width bytes: intToBytes(1, 4) gives 00 00 00 01.
	 */
	static byte[] intToBytes(int value, int width) {
		byte[] result = new byte[width];
		// Fills from the last byte backwards. A width below 4 drops high bytes, so intToBytes(256,
		// 1) gives 00. A negative value with width above 4 fills the extra bytes with FF.
		for (int i = width - 1; i >= 0; i--) {
			result[i] = (byte) value;
			value >>= 8;
		}
		return result;
	}

	static String[] split(String text, String separator, boolean trim) {
		// OperationUtils.split takes trim before the separator, so the arguments are reordered
		// here.
		return OperationUtils.split(text, trim, separator);
	}
}
