/*
 * Static string, parameter, file and byte helpers. Many of them treat null input as empty or false
 * instead of throwing, and several are plain aliases of another helper.
 */
package TelvaVik;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small static helpers shared by the handlers and the SQL pieces.
 */
public class OperationUtils {

	private OperationUtils() {
	}

	/**
	 * Null-safe: null and "" are empty.
	 */
	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * Null-safe: two nulls are equal, a null and a string are not.
	 */
	public static boolean equalsIgnoreCase(String a, String b) {
		return a == null ? b == null : a.equalsIgnoreCase(b);
	}

	public static boolean isSameName(String a, String b) {
		return equalsIgnoreCase(a, b);
	}

	/**
	 * Copies each name of from into into; an existing name is kept unless overwrite is set.
	 */
	public static void mergeParameters(ParameterMap from, ParameterMap into, boolean overwrite) {
		// Merging a map into itself has nothing to copy, so the method returns at once.
		if (from == into) {
			return;
		}
		for (String name : from.keys()) {
			// Each copied name must have at least one value. Example: with into holding a=[x] and
			// from holding a=[y, z], a stays [x] without overwrite; with overwrite, a is set to y
			// and then z is added.
			if (overwrite || into.countValues(name) == 0) {
				String[] values = from.getValues(name);
				into.set(name, values[0]);
				for (int i = 1; i < values.length; i++) {
					into.addValue(name, values[i]);
				}
			}
		}
	}

	/**
	 * Null-safe: a null text stays null.
	 */
	public static String replace(String text, String target, String replacement) {
		return text == null ? null : text.replace(target, replacement);
	}

	/**
	 * Replaces target in any case.
	 */
	public static String removeText(String text, String target, String replacement) {
		// Pattern.quote and quoteReplacement make target and replacement literal, so "." and "$1"
		// are not read as regex syntax. Unlike replace, this method throws on a null text.
		return text.replaceAll("(?i)" + Pattern.quote(target), Matcher.quoteReplacement(replacement));
	}

	/**
	 * "true" and "false" in any case; anything else gives the default.
	 */
	public static boolean toBoolean(String value, boolean defaultValue) {
		if ("true".equalsIgnoreCase(value)) {
			return true;
		}
		// Null and any other text fall through to the default.
		return "false".equalsIgnoreCase(value) ? false : defaultValue;
	}

	public static boolean parseBoolean(String value, boolean defaultValue) {
		return toBoolean(value, defaultValue);
	}

	public static int toInt(String value, int defaultValue) {
		try {
			// trim lets " 42 " give 42; null, non-numbers and values beyond the int range all give
			// the default.
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			return defaultValue;
		}
	}

	public static int parseInt(String value) {
		// Unlike toInt, bad input here throws NumberFormatException.
		return Integer.parseInt(value.trim());
	}

	public static String valueOf(int value) {
		return String.valueOf(value);
	}

	public static boolean contains(String text, String part, boolean ignoreCase) {
		if (text == null || part == null) {
			return false;
		}
		// Both sides are lower-cased with the default locale before comparing.
		return ignoreCase ? text.toLowerCase().contains(part.toLowerCase()) : text.contains(part);
	}

	public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
		if (text == null || suffix == null) {
			return false;
		}
		return ignoreCase ? text.toLowerCase().endsWith(suffix.toLowerCase()) : text.endsWith(suffix);
	}

	/**
	 * Splits at each separator (not a pattern), trimming the parts when trim is set.
	 */
	public static String[] split(String text, boolean trim, String separator) {
		ArrayList<String> parts = new ArrayList<String>();
		int start = 0;
		// Unlike String.split, trailing empty parts are kept: "a,,b," on "," gives a, "", b, "".
		// The separator must not be empty.
		for (int end; (end = text.indexOf(separator, start)) != -1; start = end + separator.length()) {
			parts.add(trim ? text.substring(start, end).trim() : text.substring(start, end));
		}
		parts.add(trim ? text.substring(start).trim() : text.substring(start));
		return parts.toArray(new String[0]);
	}

	/**
	 * The trimmed, non-empty parts; none for an empty or null text.
	 */
	public static String[] tokenize(String text, String separator) {
		ArrayList<String> parts = new ArrayList<String>();
		if (!isEmpty(text)) {
			// Example: " a , ,b" on "," gives a and b.
			for (String part : split(text, true, separator)) {
				if (part.length() > 0) {
					parts.add(part);
				}
			}
		}
		return parts.toArray(new String[0]);
	}

	public static String toLowerCase(String text) {
		return text == null ? null : text.toLowerCase();
	}

	public static String normalize(String name) {
		return toLowerCase(name);
	}

	public static String valueOrDefault(String value, String defaultValue) {
		return value == null ? defaultValue : value;
	}

	public static DateHelper parseDate(String value, String format) {
		return DateHelper.parse(value, format);
	}

	public static String defaultDateFormat() {
		return DateHelper.DEFAULT_FORMAT;
	}

	public static String formatDate(DateHelper date, String format) {
		return date.format(format);
	}

	public static String generateId() {
		// Returns a random UUID's 32 hex digits with the hyphens removed.
		return UUID.randomUUID().toString().replace("-", "");
	}

	/**
	 * The file's own name, without its folders, URL-encoded.
	 */
	public static String encodeFileName(String path) throws IOException {
		// Example: "/tmp/my file.pdf" gives "my+file.pdf".
		return URLEncoder.encode(new File(path).getName(), "UTF-8");
	}

	/**
	 * The extension with its dot, e.g. ".pdf"; "" when there is none.
	 */
	public static String getFileExtension(String fileName) {
		// Only the last path part is searched, so a dot in a folder name is ignored; "a.tar.gz"
		// gives ".gz".
		String name = new File(fileName).getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot);
	}

	/**
	 * One byte per char (ISO-8859-1), so binary data passes through a String unchanged.
	 */
	public static byte[] getBytes(String text) {
		// Characters above U+00FF have no single byte and come out as '?'.
		return text.getBytes(StandardCharsets.ISO_8859_1);
	}

	public static String bytesToString(byte[] data) {
		return new String(data, StandardCharsets.ISO_8859_1);
	}

	public static byte[] readBytes(InputStream in) {
		// try-with-resources closes the caller's stream even on failure, and an IOException is
		// rethrown unchecked.
		try (InputStream stream = in) {
			return stream.readAllBytes();
		} catch (IOException e) {
			throw new ConnectorRuntimeException(e);
		}
	}
}
