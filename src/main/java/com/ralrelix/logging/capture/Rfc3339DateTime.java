package com.ralrelix.logging.capture;

import java.util.Calendar;
import java.util.TimeZone;

public class Rfc3339DateTime {

	/**
	 * Writes yyyy-MM-ddtHH:mm:ss[.SSS] in the calendar's zone, with a lowercase 't'. Calendar
	 * months are 0-based, hence the +1.
	 */
	public static void appendDateTime(final StringBuilder text, final Calendar cal, final boolean withMillis) {
		appendPadded(text, cal.get(Calendar.YEAR), 4);
		text.append('-');
		appendPadded(text, cal.get(Calendar.MONTH) + 1, 2);
		text.append('-');
		appendPadded(text, cal.get(Calendar.DAY_OF_MONTH), 2);
		text.append('t');
		appendPadded(text, cal.get(Calendar.HOUR_OF_DAY), 2);
		text.append(':');
		appendPadded(text, cal.get(Calendar.MINUTE), 2);
		text.append(':');
		appendPadded(text, cal.get(Calendar.SECOND), 2);
		if (withMillis) {
			text.append('.');
			appendPadded(text, cal.get(Calendar.MILLISECOND), 3);
		}
	}

	public static void appendMaxDateTime(final StringBuilder text, final boolean withMillis) {
		text.append("9999-12-31t23:59:59");
		if (withMillis) text.append(".999");
	}

	public static void appendMinDateTime(final StringBuilder text, final boolean withMillis) {
		text.append("0000-01-01t00:00:00");
		if (withMillis) text.append(".000");
	}

	public static void appendOffset(final StringBuilder text, final long millis, final TimeZone zone) {
		offset(text, zone.getOffset(millis));
	}

	/**
	 * Left-pads with zeros to the expected width of 1 to 4 digits. A value wider than that is
	 * replaced by dashes, for example 12345 at width 4 gives "----".
	 */
	public static void appendPadded(final StringBuilder text, int val, final int expected) {
		final String digits = Integer.toString(val);
		if (digits.length() > expected) {
			text.append("------------".substring(0, expected));
		} else {
			text.append("0000".substring(0, expected - digits.length()));
			text.append(digits);
		}
	}

	public static String local() {
		return local(now());
	}

	/**
	 * Multiplying by 1000L keeps the arithmetic in long, so large second counts don't overflow
	 * int.
	 */
	public static String local(final int secs) {
		return local(secs * 1000L);
	}

	public static String local(final long millis) {
		return local(millis, false);
	}

	/**
	 * Long.MAX_VALUE and negative millis print fixed max and min stamps. The offset is still taken
	 * from the default zone at that instant.
	 */
	public static String local(final long millis, final boolean withMillis) {
		final TimeZone zone = TimeZone.getDefault();
		final Calendar cal = Calendar.getInstance(zone);
		cal.setTimeInMillis(millis);
		final StringBuilder text = new StringBuilder();
		if (millis == Long.MAX_VALUE) {
			appendMaxDateTime(text, withMillis);
		} else if (millis < 0) {
			appendMinDateTime(text, withMillis);
		} else {
			appendDateTime(text, cal, withMillis);
		}
		appendOffset(text, millis, zone);
		return text.toString();
	}

	public static void main(final String args[]) {
		System.out.println(now());
		System.out.println(local(now()));
		System.out.println(zulu(now()));
		System.out.println(local(Long.MAX_VALUE));

	}

	public static long now() {
		return System.currentTimeMillis();
	}

	/**
	 * Turns an offset in millis into ±hh:mm. For example, 19800000 gives "+05:30".
	 */
	private static void offset(final StringBuilder text, final int millis) {
		int mins;
		if (millis < 0) {
			text.append('-');
			mins = -millis;
		} else {
			text.append('+');
			mins = millis;
		}
		mins = mins / 1000 / 60;
		appendPadded(text, mins / 60, 2);
		text.append(':');
		appendPadded(text, mins % 60, 2);
	}

	/**
	 * Accepted lengths: 20 (seconds plus 'Z'), 24 (millis plus 'Z'), 25 (seconds plus ±hh:mm) and
	 * 29 (millis plus offset). A wrong shape returns 0; non-digit fields throw
	 * NumberFormatException.
	 */
	public static long parse(final String dateTime) {
		// yyyy-mm-ddThh:mm:ss.fff+hh:mm <-- white space trimmed
		// 0123456789012345678901234567  <-- string
		String trimmed = dateTime.trim();
		if ((trimmed.length() != 25) && (trimmed.length() != 29) && (trimmed.length() != 20) && (trimmed.length() != 24)) {
			return 0;
		}
		// yyyy-mm-ddThh:mm:ss.fff+hh:mm
		// 0123456789012345678901234567
		if (trimmed.charAt(4) != '-') return 0;
		if (trimmed.charAt(7) != '-') return 0;
		if ((trimmed.charAt(10) != 't') && (trimmed.charAt(10) != 'T')) return 0;
		if (trimmed.charAt(13) != ':') return 0;
		if (trimmed.charAt(16) != ':') return 0;
		final int year;
		final int month;
		final int day;
		final int hour;
		final int minute;
		final int second;
		int milli;
		int offset;
		year = Integer.parseInt(trimmed.substring(0, 4));
		month = Integer.parseInt(trimmed.substring(5, 7));
		day = Integer.parseInt(trimmed.substring(8, 10));
		hour = Integer.parseInt(trimmed.substring(11, 13));
		minute = Integer.parseInt(trimmed.substring(14, 16));
		second = Integer.parseInt(trimmed.substring(17, 19));
		milli = 0;
		offset = 0;
		if (trimmed.charAt(19) == '.') {
			milli = Integer.parseInt(trimmed.substring(20, 23));
			if ((trimmed.charAt(23) == 'z') || (trimmed.charAt(23) == 'Z')) {
				offset = 0;
			} else {
				// The hour part includes its sign character, which parseInt accepts.
				offset = Integer.parseInt(trimmed.substring(23, 26)) * 60;
				offset = (offset + (trimmed.charAt(23) == '-' ? -1 : 1) * Integer.parseInt(trimmed.substring(27, 29))) * 60 * 1000;
			}
		} else {
			if ((trimmed.charAt(19) == 'z') || (trimmed.charAt(19) == 'Z')) {
				offset = 0;
			} else {
				offset = Integer.parseInt(trimmed.substring(19, 22)) * 60;
				offset = (offset + (trimmed.charAt(19) == '-' ? -1 : 1) * Integer.parseInt(trimmed.substring(23, 25))) * 60 * 1000;
			}
		}
		final Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month - 1);
		cal.set(Calendar.DAY_OF_MONTH, day);
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.SECOND, second);
		cal.set(Calendar.MILLISECOND, milli);
		// Subtracting the offset turns wall time into UTC, so "2020-01-01T10:00:00+02:00" gives
		// 08:00 UTC.
		return cal.getTimeInMillis() - offset;
	}

	public static String zoned(final long millis, final int offset) {
		return zoned(millis, offset, false);
	}

	/**
	 * The offset in millis is added before formatting in UTC, so the fields show wall time at that
	 * offset.
	 */
	public static String zoned(final long millis, final int offset, final boolean withMillis) {
		final Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		cal.setTimeInMillis(millis + offset);
		final StringBuilder text = new StringBuilder();
		if (millis == Long.MAX_VALUE) {
			appendMaxDateTime(text, withMillis);
		} else if (millis < 0) {
			appendMinDateTime(text, withMillis);
		} else {
			appendDateTime(text, cal, withMillis);
		}
		offset(text, offset);
		return text.toString();
	}

	public static String zulu() {
		return zulu(now());
	}

	public static String zulu(final int secs) {
		return zulu(secs * 1000L);
	}

	public static String zulu(final long millis) {
		return zulu(millis, false);
	}

	public static String zulu(final long millis, final boolean withMillis) {
		final Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		cal.setTimeInMillis(millis);
		final StringBuilder text = new StringBuilder();
		if (millis == Long.MAX_VALUE) {
			appendMaxDateTime(text, withMillis);
		} else if (millis < 0) {
			appendMinDateTime(text, withMillis);
		} else {
			appendDateTime(text, cal, withMillis);
		}
		text.append("z");
		return text.toString();
	}
}
