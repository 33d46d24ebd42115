/*
 * Bundles a zxing detection result (image and points, held by the DetectorResult base) with a
 * range description: a direction flag, lower and upper integer bounds and a precision, all fixed
 * at construction and read through getters.
 */
package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class BoundedRange extends DetectorResult {
    public final boolean ascending;
    public final int maxValue;
    public final int minValue;
    public final int precision;

    /**
     * The shorter form sets precision to 0.
     */
    public BoundedRange(BitMatrix image, ResultPoint[] points, boolean ascending, int minValue, int maxValue) {
        this(image, points, ascending, minValue, maxValue, 0);
    }

    /**
     * Bounds are stored as given, and nothing checks that minValue is at most maxValue.
     */
    public BoundedRange(BitMatrix image, ResultPoint[] points, boolean ascending, int minValue, int maxValue, int precision) {
        super(image, points);
        this.ascending = ascending;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.precision = precision;
    }

    public int getMaxValue() {
        return this.maxValue;
    }

    public int getMinValue() {
        return this.minValue;
    }

    public int getPrecision() {
        return this.precision;
    }

    public boolean isAscending() {
        return this.ascending;
    }
}
