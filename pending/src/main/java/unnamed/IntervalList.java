/*
 * Holds integer intervals in an ArrayBackedList that starts with 16 slots, and reports the
 * smallest start and largest end across them. Each Interval checks at construction that start is
 * non-negative and end is not below start, reporting through Preconditions3.fail. Intervals also
 * offer component accessors, copy and value equality on both bounds. addInterval is the path that
 * builds and appends intervals; minStart and maxEnd scan the backing array.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityMarker(parameters = 0)
public final class IntervalList {
    public static final int CAPACITY = ArrayBackedList.STABILITY_FLAG;

    @StabilityMarker(parameters = 1)
    public static final class Interval {
        public final int start;
        public final int end;

        public final int component1() {
            return this.start;
        }

        public final int component2() {
            return this.end;
        }

        @NotNull
        public final Interval copy(int start, int end) {
            return new Interval(start, end);
        }

        // Bit 1 keeps the current start, bit 2 keeps the current end.
        public static Interval copyDefault(Interval interval, int start, int end, int mask, Object object) {
            if ((mask & 1) != 0) {
                start = interval.start;
            }
            if ((mask & 2) != 0) {
                end = interval.end;
            }
            // For example Interval(2,5) with start 0, end 9 and mask 1 gives Interval(2,9); mask 3
            // gives a copy equal to the original.
            return interval.copy(start, end);
        }

        @Override
        @NotNull
        public String toString() {
            return "Interval(start=" + this.start + ", end=" + this.end + ")";
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself, so Interval(2,5) hashes to 2*31+5 = 67.
            return Integer.hashCode(this.start) * 31 + Integer.hashCode(this.end);
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof Interval)) {
                return false;
            } else {
                final Interval interval = (Interval) object;
                if (this.start != interval.start) {
                    return false;
                } else {
                    return this.end == interval.end;
                }
            }
        }

        public Interval(int start, int end) {
            this.start = start;
            this.end = end;
            // Fields are assigned before the checks; Interval(-1,0) fails the first check,
            // Interval(3,1) the second, and an empty interval such as (4,4) passes both.
            if (!(start >= 0)) {
                Preconditions3.fail("negative start index");
            }
            if (!(end >= start)) {
                Preconditions3.fail("end index greater than start");
            }
        }

        public final int getEndValue() {
            return this.end;
        }

        public final int getStartValue() {
            return this.start;
        }

        public static final int STABILITY_FLAG = 0;
    }

    @NotNull
    public final ArrayBackedList<Interval> intervals;

    @NotNull
    public final Interval addInterval(int start, int end) {
        // Bounds are validated by the Interval constructor before the interval is appended.
        final Interval result = new Interval(start, end);
        this.intervals.add(result);
        return result;
    }

    public final int maxEnd() {
        // Seeded from the first element, then the backing array is scanned up to the current size;
        // for (2,5), (0,9) and (4,6) this gives 9, and minStart gives 0.
        int result = this.intervals.first().getEndValue();
        final Object[] array = this.intervals.content;
        final int size = this.intervals.getSize();
        for(int index = 0; index < size; index++) {
            final Interval accessed = (Interval) array[index];
            if (accessed.getEndValue() > result) {
                result = accessed.getEndValue();
            }
        }
        return result;
    }

    public final int minStart() {
        int result = this.intervals.first().getStartValue();
        final Object[] array = this.intervals.content;
        final int size = this.intervals.getSize();
        for(int index = 0; index < size; index++) {
            final Interval accessed = (Interval) array[index];
            if (accessed.getStartValue() < result) {
                result = accessed.getStartValue();
            }
        }
        if (!(result >= 0)) {
            Preconditions3.fail("negative minIndex");
        }
        return result;
    }

    public final boolean isNotEmpty() {
        return this.intervals.getSize() != 0;
    }

    public final void add(@NotNull Interval interval) {
        this.intervals.remove(interval);
    }

    public IntervalList() {
        // Starts with a 16-slot backing array and a size of zero.
        this.intervals = new ArrayBackedList<>(new Interval[16], 0);
    }
}
