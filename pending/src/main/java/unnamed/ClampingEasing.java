package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A {@link cu2} decorator that snaps the wrapped result to a grid of step values.
 * <p>
 * The start offset and the step size are taken from the {@link ScrollSnapConfig}.
 */
public final class ClampingEasing implements cu2 {

    @NotNull
    public final cu2 delegate;
    @NotNull
    public final ScrollSnapConfig config;

    public ClampingEasing(@NotNull ScrollSnapConfig config, @NotNull cu2 delegate) {
        this.config = config;
        this.delegate = delegate;
    }

    @NotNull
    public final cu2 getDelegate() {
        return this.delegate;
    }

    @NotNull
    public final ScrollSnapConfig getConfig() {
        return this.config;
    }

    /**
     * Delegates to the wrapped instance. If its result is 0 or the range is not out of bounds,
     * returns the negated configured offset (plus one step when {@code j()} holds) clamped to
     * [-ceiling, ceiling], or 0 when that offset is negligible. Otherwise snaps the result to the
     * step grid.
     */
    @Override
    public float b(float rawScrollY, float floor, float ceiling) {
        float result = this.delegate.b(rawScrollY, floor, ceiling);
        // For forward scroll, out of bounds means going past the ceiling; for back scroll,
        // reaching zero or below.
        boolean outOfBounds = rawScrollY > (float) 0 ? rawScrollY + floor > ceiling : rawScrollY + floor <= (float) 0;
        if (Math.abs(result) == 0.0f || !outOfBounds) {
            // An offset within 1e-6 of zero is treated as none, to avoid returning float noise.
            if ((double) Math.abs(this.config.I()) < 1.0E-6) {
                return 0.0f;
            }
            float base = -1.0f * this.config.I();
            // The optional extra step is added before clamping, so the result stays within plus or
            // minus ceiling.
            return kotlin.ranges.RangesKt.coerceIn(this.config.j() ? base + this.config.X() : base, -ceiling, ceiling);
        } else {
            return this.snapToStep(result);
        }
    }

    /** Steps from the negated configured offset until the first stop at or past {@code value}. */
    public final float snapToStep(float value) {
        float stop;
        // With offset 10, step 20 and value 35, stops are -10, 10 and 30 and then 50 is returned;
        // a step of zero or less never terminates.
        for (stop = (-1.0f) * ((float) this.config.I()); value > 0.0f && stop < value; stop += (float) this.config.X()) {
        }
        // Only one loop runs, chosen by the sign of value; a value of 0 returns the starting stop.
        for (; value < 0.0f && stop > value; stop -= (float) this.config.X()) {
        }
        return stop;
    }
}
