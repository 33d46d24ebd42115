/*
 * Keeps one EventLoop per thread in a ThreadLocal reached through the static instance; callers can
 * read it without creating one, fetch or create it, replace it, or clear it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public final class EventLoopHolder {
    @NotNull
    public static final ThreadLocal<EventLoop> eventLoopLocal;

    @NotNull
    public static final EventLoopHolder instance;
    static {
        instance = new EventLoopHolder();
        eventLoopLocal = ThreadLocals.create(new NamedSymbol("ThreadLocalEventLoop"));
    }

    @Nullable
    public final EventLoop peekEventLoop() {
        return (EventLoop)eventLoopLocal.get();
    }

    @NotNull
    public final EventLoop getOrCreateEventLoop() {
        // The loop is created on the first call from a thread and stored, so later calls on that
        // same thread return the same object.
        EventLoop loop = (EventLoop)eventLoopLocal.get();
        if (loop == null) {
            EventLoop loop2 = EventLoopFactory.create();
            eventLoopLocal.set(loop2);
            return loop2;
        }
        return loop;
    }

    public final void resetEventLoop() {
        eventLoopLocal.set(null);
    }

    public final void setEventLoop(@NotNull EventLoop eventLoop) {
        eventLoopLocal.set(eventLoop);
    }}
