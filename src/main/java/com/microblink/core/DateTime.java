/*
 * Holds a Date together with optional date and time StringType values. The values are set through
 * chained setters, each of which returns this, and are read through getters of the same names.
 * Equality and hashing depend only on the Date, so two instances with different date or time
 * strings but equal Dates are equal.
 */
package com.microblink.core;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.Date;

import androidx.annotation.Nullable;

/**
 * Holds date and time information.
 */
@Keep
public final class DateTime {

    private Date dateTime;
    private StringType date;
    private StringType time;


    /**
     * Leaves all three values null until a setter is called.
     */
    public DateTime() {
    }

    @NonNull
    public DateTime date(@Nullable StringType date) {
        this.date = date;
        return this;
    }

    @NonNull
    public DateTime dateTime(@Nullable Date dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    @NonNull
    public DateTime time(@Nullable StringType time) {
        this.time = time;
        return this;
    }

    @Nullable
    public StringType date() {
        return date;
    }

    /**
     * {@link Date} object that holds date and time information.
     *
     * @return {@link Date} object, or null if not set
     */
    @Nullable
    public Date dateTime() {
        return dateTime;
    }

    @Nullable
    public StringType time() {
        return time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DateTime dateTime1 = (DateTime) o;
        return dateTime != null ? dateTime.equals(dateTime1.dateTime) : dateTime1.dateTime == null;
    }

    @Override
    public int hashCode() {
        // Returns 0 when dateTime is null, which matches equals, where two null dates count as
        // equal.
        return dateTime != null ? dateTime.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DateTime{" +
                "dateTime=" + dateTime +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
