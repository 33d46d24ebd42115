// Stand-in for io.privonor.sdk.internal.PlaytimeThreadFactory of the Playtime SDK (not served):
// the background threads of its usage collection, named after the SDK.
package io.privonor.sdk.internal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlaytimeThreadFactory implements ThreadFactory {

    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "Playtime-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
