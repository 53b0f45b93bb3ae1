/*
 * Returns the current local date-time from the system clock.
 */
package TelvaVik;

import java.time.LocalDateTime;

/**
 * The current date and time; toString gives ISO form, e.g. 2026-12-15T04:35:54.123.
 */
public class DateTimes {

	public static LocalDateTime now() {
		return LocalDateTime.now();
	}
}
