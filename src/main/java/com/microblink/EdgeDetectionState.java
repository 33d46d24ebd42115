/*
 * Wraps one of four detection states as an int and passes it across Android parcels. The state
 * records whether the latest frame was above or below the content threshold, or whether a run of
 * consecutive frames reached its limit. The parcel holds just the int, and reading it back checks
 * that it is one of the four known values.
 */
package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EdgeDetectionState implements Parcelable {

    /**
     * Retention is source-only, so lint checks int arguments against the four constants but
     * nothing is checked at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ABOVE_THRESHOLD, BELOW_THRESHOLD, CONSECUTIVE_ABOVE_THRESHOLD_LIMIT_REACHED, CONSECUTIVE_BELOW_THRESHOLD_LIMIT_REACHED})
    public @interface DetectionState {}
    public static final int ABOVE_THRESHOLD = 0;
    public static final int BELOW_THRESHOLD = 1;
    public static final int CONSECUTIVE_ABOVE_THRESHOLD_LIMIT_REACHED = 2;
    public static final int CONSECUTIVE_BELOW_THRESHOLD_LIMIT_REACHED = 3;

    public static final Creator<EdgeDetectionState> CREATOR = new Creator<EdgeDetectionState>() {
        @Override
        public EdgeDetectionState createFromParcel(Parcel in) {
            return new EdgeDetectionState(in);
        }

        @Override
        public EdgeDetectionState[] newArray(int size) {
            return new EdgeDetectionState[size];
        }
    };

    @DetectionState
    private final int state;

    /**
     * Stores the value as given, so an int outside 0..3 is accepted here, unlike in the parcel
     * constructor.
     */
    public EdgeDetectionState(@DetectionState int state) {
        this.state = state;
    }

    public EdgeDetectionState(Parcel in) {
        state = stateForValue(in.readInt());
    }

    @DetectionState
    private static int stateForValue(int value) {
        switch (value) {
            case 0:
                return ABOVE_THRESHOLD;
            case 1:
                return BELOW_THRESHOLD;
            case 2:
                return CONSECUTIVE_ABOVE_THRESHOLD_LIMIT_REACHED;
            case 3:
                return CONSECUTIVE_BELOW_THRESHOLD_LIMIT_REACHED;
            default: throw new IllegalArgumentException();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @DetectionState
    public int state() {
        return state;
    }

    @NonNull
    @Override
    public String toString() {
        return "EdgeDetectionState{" +
                "state=" + state +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
    }

}
