package unnamed;

import java.util.Iterator;

/**
 * A utility for computing summary statistics of a stream of values in a single pass, using constant
 * memory.
 */
@hq7
@gwa
@rq1
public final class RunningStats {
  /**
   * Running state for Welford's one-pass algorithm; min and max stay NaN until the first value
   * arrives.
   */
  public long count = 0;
  public double mean = 0.0;
  /**
   * Sum of squared deviations from the mean; set to NaN once any non-finite value is seen.
   */
  public double sumSqDev = 0.0;
  public double min = Double.NaN;
  public double max = Double.NaN;

  /**
   * @return {@code y} if {@code x} is not finite; otherwise {@code x} if {@code y} is finite or
   *     {@code x == y}, and NaN in all other cases.
   */
  public static double sameOrNaN(double x, double y) {
    // Non-finite x is ignored in favour of y, so an infinite mean keeps whatever y carries.
    if (hc7.n(x)) {
      return y;
    }
    // Two different non-finite values, such as positive and negative infinity, give NaN.
    return !hc7.n(y) && x != y ? Double.NaN : x;
  }

  public void add(double value) {
    if (this.count == 0) {
      this.count = 1;
      this.mean = value;
      this.min = value;
      this.max = value;
      // A non-finite first value makes the spread undefined from the start.
      if (!hc7.n(value)) {
        this.sumSqDev = Double.NaN;
      }
    } else {
      this.count++;
      if (hc7.n(value) && hc7.n(this.mean)) {
        // both values are finite, we *should* be able to take differences
        double delta = value - this.mean;
        // Welford update: with mean 2, count now 3 and value 5, delta is 3 and the mean becomes 3.
        this.mean += delta / this.count;
        // Uses the old delta times the distance to the new mean, which avoids the cancellation of
        // summing squares.
        this.sumSqDev += delta * (value - this.mean);
      } else {
        // At least one is non-finite, so mean and/or sumSqDev should be NaN. Figure out which.
        this.mean = sameOrNaN(this.mean, value);
        this.sumSqDev = Double.NaN;
      }
      // Math.min and Math.max propagate NaN, so a NaN input sticks in min and max.
      min = Math.min(this.min, value);
      max = Math.max(this.max, value);
    }
  }

  public void mergeSnapshot(tlm otherSnapshot) {
    // An empty snapshot is skipped so that its placeholder mean and bounds never reach combine.
    if (otherSnapshot.a() == 0) {
      return; // nothing to do; merging this instance will have no effect
    }
    combine(
        otherSnapshot.a(),
        otherSnapshot.d(),
        otherSnapshot.v(),
        otherSnapshot.j(),
        otherSnapshot.c());
  }

  /** Merges the statistics of another accumulator into this one. */
  public void merge(RunningStats other) {
    // Calling the getters on an empty accumulator would fail their non-zero count check.
    if (other.getCount() == 0) {
      return; // nothing to do; merging this instance will have no effect
    }
    combine(other.getCount(), other.getMean(), other.getSumSqDev(), other.getMin(), other.getMax());
  }

  /**
   * Each Number is converted with doubleValue, so longs above 2^53 may lose precision.
   */
  public void addAll(Iterable<? extends Number> values) {
    for (Number value : values) {
      add(value.doubleValue());
    }
  }

  /**
   * Updates values, using implicit conversion to {@code double} through the {@link
   * Number#doubleValue()}.
   */
  public void addIterator(Iterator<? extends Number> values) {
    while (values.hasNext()) {
      add(values.next().doubleValue());
    }
  }

  public void addDoubles(double... values) {
    for (double value : values) {
      add(value);
    }
  }

  public void addInts(int... values) {
    for (int value : values) {
      // Each int widens to double exactly.
      add(value);
    }
  }

  public void addLongs(long... values) {
    for (long value : values) {
      // Long to double widening can round values above 2^53.
      add(value);
    }
  }

  public long getCount() {
    return count;
  }

  /** Returns the highest value. The count must be non-zero. */
  public double getMax() {
    // Fails on an empty accumulator, whose max is still NaN.
    fni.g0(count != 0);
    return max;
  }

  /** Returns the arithmetic mean of values. The count must be non-zero. */
  public double getMean() {
    fni.g0(count != 0);
    return mean;
  }

  public final void combine(
      long otherCount, double otherMean, double otherSumSqDev, double otherMin, double otherMax) {
    // An empty receiver simply adopts the other side's state, NaN fields included.
    if (count == 0) {
      this.count = otherCount;
      this.mean = otherMean;
      this.sumSqDev = otherSumSqDev;
      this.min = otherMin;
      this.max = otherMax;
    } else {
      this.count += otherCount;
      if (hc7.n(mean) && hc7.n(otherMean)) {
        // both values are finite, we *should* be able to take differences
        double delta = otherMean - mean;
        // Parallel merge: counts 2 and 2 with means 1 and 3 give delta 2 and a new mean of 2.
        mean += delta * otherCount / count;
        // Adds the cross term delta * (otherMean - newMean) * otherCount; for the example above
        // that is 2 * 1 * 2 = 4.
        sumSqDev += otherSumSqDev + delta * (otherMean - mean) * otherCount;
      } else {
        // At least one is non-finite, so mean and/or sumSqDev should be NaN. Figure out which.
        this.mean = sameOrNaN(this.mean, otherMean);
        this.sumSqDev = Double.NaN;
      }
      min = Math.min(this.min, otherMin);
      max = Math.max(this.max, otherMax);
    }
  }

  /** Returns the lowest value. The count must be non-zero. */
  public double getMin() {
    fni.g0(count != 0);
    return min;
  }

  /**
   * Returns the population standard deviation of the values. The count must be non-zero. If this
   * set consists of a single value, this method returns 0.
   *
   * <p>This is guaranteed to return zero if the set of values are all the same, but violations of
   * this should be expected if the values are not finite. For example, if all values are {@code
   * POSITIVE_INFINITY}, the result is {@code NaN}.
   *
   * <p>If you want to estimate a population's standard deviation based on a sample of values, use
   * {@link #sampleStdDev}.
   */
  public final double populationStdDev() {
    return Math.sqrt(populationVariance());
  }

  /**
   * Returns the population variance of the values. The count must be non-zero.
   *
   * <p>This is guaranteed to return zero if the set of values are all the same, but violations of
   * this should be expected if the values are not finite. For example, if all values are {@code
   * POSITIVE_INFINITY}, the result is {@code NaN}.
   *
   * <p>If you want to estimate a population's variance based on a sample of values, use {@link
   * #sampleVariance}.
   */
  public final double populationVariance() {
    fni.g0(count != 0);
    if (Double.isNaN(sumSqDev)) {
      return Double.NaN;
    } else if (count == 1) {
      // A single value has zero spread, even when rounding would leave a tiny residue.
      return (double) 0.0;
    }
    // The sum is passed through cc7.b before dividing by the population count.
    return cc7.b(sumSqDev) / count;
  }

  /**
   * Returns the sample standard deviation of the values using a sample of values. The count must be
   * greater than one.
   *
   * <p>This is intended to estimate the standard deviation of a larger (population) set of values
   * based on a sample drawn from that population. If you want to compute the standard deviation of
   * the set of values themselves, use {@link #populationStdDev}.
   */
  public final double sampleStdDev() {
    return Math.sqrt(sampleVariance());
  }

  /**
   * Returns the sample variance of the values. The count must be greater than one.
   *
   * <p>If you want to compute the variance of the set of values themselves, use {@link
   * #populationVariance}.
   */
  public final double sampleVariance() {
    // Dividing by count - 1 requires at least two values.
    fni.g0(count > 1);
    if (Double.isNaN(sumSqDev)) {
      return Double.NaN;
    }
    return cc7.b(sumSqDev) / (count - 1);
  }

  /** Returns a snapshot of the current values. */
  public tlm snapshot() {
    return new tlm(count, mean, sumSqDev, min, max);
  }

  public final double getSum() {
    // Recovers the sum from the mean, so the result carries the mean's rounding error.
    return mean * count;
  }

  public double getSumSqDev() {
    return sumSqDev;
  }
}
