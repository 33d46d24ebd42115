/*
 * Parses and formats dates with fixed US-locale patterns. parseDateTime tries a list of shared
 * formatters in order and returns the first result. dateTimeFromSources builds on it: it reduces a
 * parsed date to MM/dd/yyyy and a parsed time to HH:mm, then wraps each with its rank through
 * TypeValueUtils. datePlusTime joins separate date and time strings and parses them with one
 * chosen pattern. Failures are logged through Timberland and turned into null instead of being
 * thrown.
 */
package com.microblink.core.internal;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.microblink.core.DateTime;
import com.microblink.core.Timberland;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.annotation.Nullable;

@Keep
public final class DateUtils {

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, which fits in int arithmetic before the value is widened
     * to long.
     */
    public static final long DAY_IN_MILLISECONDS = 24 * 60 * 60 * 1000;
    public static final String HTTP_HEADER_DATE_FORMATTER = "EEE, dd MMM yyyy HH:mm:ss zzz";
    public static final String SHORT_MONTH_DATE_FORMATTER = "MMM dd, yyyy";
    public static final String SHORT_MONTH_DATE_WITH_TIME_FORMATTER = "MMM dd, yyyy hh:mm:ss a";
    public static final String SHORT_DATE_FORMATTER = "MM/dd/yyyy";
    public static final String LONG_DATE_TIME_FORMATTER = "dd-MM-yyyy'T'HH:mm:ssZZZ";
    public static final SimpleDateFormat SCAN_RESULTS_TIME_FORMATTER =
            new SimpleDateFormat("hh:mm:ss aa", Locale.US);
    public static final SimpleDateFormat SCAN_RESULTS_DATE_FORMATTER =
            new SimpleDateFormat(SHORT_DATE_FORMATTER, Locale.US);

    /**
     * This formatter and SHORT_TIME_FORMAT are also members of supportedFormats, and shortDate and
     * shortTime reuse them for output.
     */
    private static final SimpleDateFormat SHORT_DATE_FORMAT =
            new SimpleDateFormat(SHORT_DATE_FORMATTER, Locale.US);
    private static final SimpleDateFormat SHORT_TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.US);

    /**
     * The order matters because the first formatter whose parse succeeds wins and DateFormat.parse
     * may stop before the end of the text; "MM/dd/yyyy HH:mm" comes ahead of plain "MM/dd/yyyy" so
     * that a trailing time is kept.
     */
    private static final SimpleDateFormat[] supportedFormats = new SimpleDateFormat[]{
            new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.US),
            new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US),
            SHORT_DATE_FORMAT,
            SCAN_RESULTS_TIME_FORMATTER,
            SHORT_TIME_FORMAT,
            new SimpleDateFormat(LONG_DATE_TIME_FORMATTER, Locale.US),
            new SimpleDateFormat(SHORT_MONTH_DATE_WITH_TIME_FORMATTER, Locale.US),
            new SimpleDateFormat(SHORT_MONTH_DATE_FORMATTER, Locale.US),
            SCAN_RESULTS_DATE_FORMATTER,
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss ZZZZ zzz", Locale.US),
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss ZZZZ", Locale.US),
            new SimpleDateFormat("dd MMM yyyy HH:mm:ss ZZZZ zzz", Locale.US),
            new SimpleDateFormat("dd MMM yyyy HH:mm:ss ZZZZ", Locale.US)
    };

    private DateUtils() {
    }

    public static long convertMsToSec(long milliseconds) {
        return TimeUnit.SECONDS.convert(milliseconds, TimeUnit.MILLISECONDS);
    }

    @Nullable
    public static DateTime dateTimeFromSources(
            @Nullable String date,
            float dateRank,
            @Nullable String time,
            float timeRank
    ) {
        DateTime dateTime = null;

        // first we parse the date
        if (!StringUtils.isNullOrEmpty(date)) {
            try {
                Date parsedDate = DateUtils.parseDateTime(date);
                // A parsed date that is not strictly before the current moment is dropped, and
                // dateTime stays null for the time step.
                if (parsedDate != null && parsedDate.before(DateUtils.now())) {
                    String parsedShortDate = DateUtils.shortDate(parsedDate);

                    // The date field holds only the MM/dd/yyyy form with dateRank, while dateTime
                    // keeps the full parsed Date.
                    dateTime = new DateTime()
                            .dateTime(parsedDate)
                            .date(
                                    !StringUtils.isNullOrEmpty(parsedShortDate) ?
                                            TypeValueUtils.valueOf(parsedShortDate, dateRank) :
                                            null
                            );
                }
            } catch (Exception e) {
                Timberland.e(e);
            }
        }
        // now add time to the existing date if we can
        if (!StringUtils.isNullOrEmpty(time)) {
            try {
                Date parsedTime = DateUtils.parseDateTime(time);

                if (parsedTime != null) {
                    // A time without a usable date still yields a DateTime that carries only the
                    // time.
                    if (dateTime == null) {
                        dateTime = new DateTime();
                    }
                    // Whichever format matched, the result is reduced to 24-hour HH:mm, so
                    // "02:30:00 PM" becomes "14:30".
                    String parsedShortTime = shortTime(parsedTime);
                    if (!StringUtils.isNullOrEmpty(parsedShortTime)) {
                        dateTime.time(TypeValueUtils.valueOf(parsedShortTime, timeRank));
                    }
                }
            } catch (Exception e) {
                Timberland.e(e);
            }
        }

        // Null when neither source parsed; otherwise a DateTime holding the date, the time or
        // both.
        return dateTime;
    }

    @Nullable
    public static String dateToString(@NonNull String format, @NonNull Date date) {
        try {
            // A new formatter is built from the caller's pattern on each call; an invalid pattern
            // throws IllegalArgumentException, which is caught and gives null.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
            return dateFormat.format(date);
        } catch (Exception e) {
            Timberland.e(e);
            return null;
        }
    }

    @Nullable
    public static Date datePlusTime(@Nullable String dateStr, @Nullable String timeStr) {
        // Example: a time of "14:30" selects "MM/dd/yyyy HH:mm", and the three-argument overload
        // then joins date and time with one space before parsing.
        String dateParseFormat = StringUtils.isNullOrEmpty(timeStr) ? "MM/dd/yyyy" : "MM/dd/yyyy HH:mm";
        return datePlusTime(dateStr, timeStr, dateParseFormat);
    }

    @Nullable
    public static Date datePlusTime(@Nullable String dateStr, @Nullable String timeStr, @NonNull String dateParseFormat) {
        try {
            // Check the parts
            if (!StringUtils.isNullOrEmpty(timeStr)) {
                // A time with no date gives null, since there is no date to attach it to.
                if (!StringUtils.isNullOrEmpty(dateStr)) {
                    // Return the DateTime object
                    String dateAndTime = dateStr + " " + timeStr;
                    return !StringUtils.isNullOrEmpty(dateAndTime)
                            ? parseDateTime(dateAndTime, dateParseFormat) : null;
                }

                // No date to combine the time with
                return null;
            }
            // Return the Date object only
            return !StringUtils.isNullOrEmpty(dateStr)
                    ? parseDateTime(dateStr, dateParseFormat) : null;
        } catch (Throwable e) {
            Timberland.e(e);
            return null;
        }
    }

    /**
     * Returns number of days between received date argument and current device time
     *
     * @param date The date to compare to
     * @return The number of days between two dates
     */
    public static int daysFromNow(@NonNull Date date) {
        // Positive for past dates and negative for future ones; TimeUnit.convert truncates, so a
        // date 36 hours ago gives 1.
        return (int) TimeUnit.DAYS.convert(
                nowInMilliseconds() - date.getTime(),
                TimeUnit.MILLISECONDS
        );
    }

    @Nullable
    public static Date parseDateTime(@NonNull String date) {
        // Each formatter that fails throws, and the exception is logged before the next one is
        // tried, so a string no format accepts logs once per format.
        for (DateFormat format : supportedFormats) {
            try {
                Date parsedDate = format.parse(date);
                if (parsedDate != null) {
                    return parsedDate;
                }
            } catch (Exception e) {
                Timberland.e(e);
            }
        }

        return null;
    }

    @Nullable
    public static Date parseDateTime(@NonNull String date, @NonNull String format) {
        try {
            // Unlike the one-argument overload, this tries only the given pattern.
            Date parsedDate = new SimpleDateFormat(format, Locale.US).parse(date);
            if (parsedDate != null) {
                return parsedDate;
            }
        } catch (Exception e) {
            Timberland.e(e);
        }

        return null;
    }

    @NonNull
    public static Date now() {
        return new Date();
    }

    public static long nowInMilliseconds() {
        return System.currentTimeMillis();
    }

    @Nullable
    public static String shortDate(@NonNull Date date) {
        try {
            return SHORT_DATE_FORMAT.format(date);
        } catch (Exception e) {
            Timberland.e(e);
            return null;
        }
    }

    @Nullable
    public static String shortTime(@NonNull Date date) {
        try {
            return SHORT_TIME_FORMAT.format(date);
        } catch (Exception e) {
            Timberland.e(e);
            return null;
        }
    }
}
