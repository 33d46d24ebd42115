/*
 * Timing record: start and end stamp the current time in milliseconds, and duration returns their
 * difference; only the two stamps travel through a Parcel.
 */
package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.microblink.core.internal.DateUtils;

import java.util.concurrent.TimeUnit;

public class StatsResults implements Parcelable {

    public static final Creator<StatsResults> CREATOR = new Creator<StatsResults>() {
        @Override
        public StatsResults createFromParcel(Parcel in) {
            return new StatsResults(in);
        }

        @Override
        public StatsResults[] newArray(int size) {
            return new StatsResults[size];
        }
    };

    private long start;
    private long end;
    /**
     * Not parceled; a restored instance gets MILLISECONDS again from this initializer, so toMillis
     * in duration changes nothing.
     */
    private TimeUnit unit = TimeUnit.MILLISECONDS;

    public StatsResults() {}

    public StatsResults(@NonNull Parcel in) {
        // Order must match writeToParcel: start first, then end.
        start = in.readLong();
        end = in.readLong();
    }

    @NonNull
    public static StatsResults create() {
        return new StatsResults();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long duration() {

        // Example: start at 1000 and end at 1250 gives 250; if end was never stamped it stays 0,
        // the difference is negative, and duration returns 0.
        long duration = end - start;

        if (duration <= 0) {
            return 0;
        } else {
            return unit.toMillis(duration);
        }
    }

    public void end() {
        end = DateUtils.nowInMilliseconds();
    }

    public void start() {
        start = DateUtils.nowInMilliseconds();
    }

    @NonNull
    @Override
    public String toString() {
        return "StatsResults{" +
                "start=" + start +
                ", end=" + end +
                ", unit=" + unit +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(start);
        dest.writeLong(end);
    }

}
