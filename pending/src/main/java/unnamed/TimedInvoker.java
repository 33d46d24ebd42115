/*
 * Three-argument function object that holds four values from construction. When invoked, it passes
 * them, together with its two Integer arguments and a Function1, to
 * TimedLayout.Lambdas.invokeLayout.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TimedInvoker implements Function3 {
    public final MeasureInput $supplyAckBytes;
    public final long $ticket;
    public final int $readBytes;
    public final int $doneBytes;

    public TimedInvoker(MeasureInput $supplyAckBytes, long $ticket, int $readBytes, int $doneBytes) {
        this.$supplyAckBytes = $supplyAckBytes;
        this.$ticket = $ticket;
        this.$readBytes = $readBytes;
        this.$doneBytes = $doneBytes;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // These casts throw ClassCastException if a caller passes arguments of other types.
        return TimedLayout.Lambdas.invokeLayout($supplyAckBytes, $ticket, $readBytes, $doneBytes,
                (Integer) p1,
                (Integer) p2,
                (Function1) p3);
    }
}
