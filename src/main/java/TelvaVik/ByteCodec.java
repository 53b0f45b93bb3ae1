package TelvaVik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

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
				sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return toBytes(sb.toString());
		}
		throw new IllegalArgumentException("Unknown transform: " + code);
	}

	static String toText(byte[] data) {
		return new String(data, StandardCharsets.ISO_8859_1);
	}

	static byte[] toBytes(String text) {
		return text.getBytes(StandardCharsets.ISO_8859_1);
	}

	/**
	 * Big-endian, width bytes: intToBytes(1, 4) gives 00 00 00 01.
	 */
	static byte[] intToBytes(int value, int width) {
		byte[] result = new byte[width];
		for (int i = width - 1; i >= 0; i--) {
			result[i] = (byte) value;
			value >>= 8;
		}
		return result;
	}

	static String[] split(String text, String separator, boolean trim) {
		ArrayList<String> parts = new ArrayList<String>();
		int start = 0;
		int end;
		while ((end = text.indexOf(separator, start)) != -1) {
			parts.add(text.substring(start, end));
			start = end + separator.length();
		}
		parts.add(text.substring(start));
		String[] result = parts.toArray(new String[0]);
		for (int i = 0; trim && i < result.length; i++) {
			result[i] = result[i].trim();
		}
		return result;
	}
}
