/*
 * Shortens a stack trace toward maxStackDepth frames by trying each supplied strategy in order. If
 * the result is still too long, it is passed to a DepthLimitTrimmer built from the same depth.
 */
package unnamed;

public class StackTraceTrimmer implements StackTraceFilter {
    public final int maxStackDepth;
    private final StackTraceFilter[] trimmingStrategies;
    public final DepthLimitTrimmer finalTrimmer;

    public StackTraceTrimmer(int maxStackDepth, StackTraceFilter... trimmingStrategies) {
        this.maxStackDepth = maxStackDepth;
        this.trimmingStrategies = trimmingStrategies;
        this.finalTrimmer = new DepthLimitTrimmer(maxStackDepth);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        // A trace already within the limit is returned as the same array, and no strategy runs.
        if (stackTrace.length <= maxStackDepth) {
            return stackTrace;
        }

        StackTraceElement[] trimmed = stackTrace;

        for (StackTraceFilter strategy : trimmingStrategies) {
            // Checked before each strategy, so the remaining strategies are skipped once a result
            // fits.
            if (trimmed.length <= maxStackDepth) {
                break;
            }

            trimmed = strategy.trim(stackTrace);
        }

        if (trimmed.length > maxStackDepth) {
            // last resort
            trimmed = finalTrimmer.trim(trimmed);
        }

        return trimmed;
    }
}
