/*
 * Adapts a Kotlin no-argument block to Runnable so postAtTime can hand it to an Android Handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AtTimeRunnable implements Runnable {
    public final Function0<Unit> function;

    public AtTimeRunnable(Function0<Unit> function0) {
        this.function = function0;
    }

    @Override
    public final void run() {
        this.function.invoke();
    }
}
