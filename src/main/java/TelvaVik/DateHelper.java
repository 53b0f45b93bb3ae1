/*
 * Wraps a LocalDateTime that the constructor, now or parse sets and addDays replaces, and writes
 * it out through format.
 */
package TelvaVik;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

/**
 * A mutable date and time, parsed and formatted with java.time patterns.
 */
public class DateHelper {

	/**
	 * Reads yyyy-MM-dd with an optional time after a space or "T".
	 */
	static final String DEFAULT_FORMAT = "yyyy-MM-dd[[' ']['T']HH:mm[:ss]]";

	private LocalDateTime value;

	public DateHelper() {
		value = LocalDateTime.now();
	}

	private DateHelper(LocalDateTime value) {
		this.value = value;
	}

	public static DateHelper now() {
		return new DateHelper();
	}

	public static DateHelper parse(String text, String format) {
		// parseBest tries a full date-time first, then a date alone; surrounding spaces are
		// trimmed, and text matching neither throws DateTimeParseException.
		TemporalAccessor t = DateTimeFormatter.ofPattern(format).parseBest(text.trim(), LocalDateTime::from, LocalDate::from);
		// A date alone becomes midnight of that day.
		return new DateHelper(t instanceof LocalDate ? ((LocalDate) t).atStartOfDay() : (LocalDateTime) t);
	}

	public static DateHelper parse(String text) {
		return parse(text, DEFAULT_FORMAT);
	}

	public String format(String format) {
		return value.format(DateTimeFormatter.ofPattern(format));
	}

	public void addDays(int days) {
		// LocalDateTime is immutable, so the sum replaces the field; negative days go back.
		value = value.plusDays(days);
	}
}
