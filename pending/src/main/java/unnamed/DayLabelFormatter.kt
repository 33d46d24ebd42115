package unnamed

import java.util.Locale
import androidx.compose.runtime.Stable

/**
 * Provides labels for calendar days.
 *
 * @property yearRange the valid range of years
 * @property dateValidator validator used to determine which days are selectable
 * @property dateSelection source of the title text
 * @property dateFormatter formatter for a day's date
 * @property titleFormat format for the title, used when there is no day
 * @property rangeFormat format used when the day's year is not in [yearRange]
 * @property singleFormat format used for days that are not selectable
 * @property inRangeLabel label for selectable days at the start or end position
 */
@Stable
internal class DayLabelFormatter(
    private val yearRange: IntRange,
    private val dateValidator: DateValidator,
    private val dateSelection: DateRangeSelection,
    private val dateFormatter: DateFormatter,
    private val titleFormat: String,
    private val rangeFormat: String,
    private val singleFormat: String,
    private val inRangeLabel: String,
    private var minMillis: Long? = null,
    private var maxMillis: Long? = null,
) {
    fun getMaxMillis(): Long? {
        return maxMillis
    }

    fun getMinMillis(): Long? {
        return minMillis
    }

    fun setMaxMillis(value: Long?) {
        maxMillis = value
    }

    fun setMinMillis(value: Long?) {
        minMillis = value
    }

    /**
     * Obtains a [String] label for the specified [day] at [dayPosition]. Without a day the
     * title is returned.
     */
    fun format(
        day: CalendarDay?,
        dayPosition: DayPosition,
        locale: Locale,
    ): String =
        if (day == null) {
            titleFormat.format(dateSelection.getTitle().uppercase())
        } else {
            // The year-range check runs before the validator, so a day outside yearRange gets the
            // range message even if the validator would accept it.
            if (day.year !in yearRange) {
                rangeFormat.format(yearRange.first.format(), yearRange.last.format())
            } else {
                if (dateValidator.isYearValid(day.year) &&
                    dateValidator.isDateValid(day.timeInMillis)
                ) {
                    // With no maxMillis, Long.MAX_VALUE matches only a day at exactly that
                    // instant.
                    if (dayPosition == DayPosition.start() && day.timeInMillis >= (maxMillis ?: Long.MAX_VALUE)) {
                        inRangeLabel
                    } else if (dayPosition != DayPosition.end() || day.timeInMillis >= (minMillis ?: Long.MIN_VALUE)) {
                        ""
                    } else {
                        // Reached only at the end position for a day before minMillis; with no
                        // minMillis, Long.MIN_VALUE means this branch is never taken.
                        inRangeLabel
                    }
                } else {
                    singleFormat.format(dateFormatter.format(day.timeInMillis, locale))
                }
            }
        }
}
