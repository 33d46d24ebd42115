package unnamed;

import java.lang.ref.PhantomReference;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Extends {@link PhantomReference} to associate the instance to clean with the queue.
 */
@Internal
@ThreadSafe
public abstract class CleanableReference<T> extends PhantomReference<T> implements Cleanable
{
    public CleanableReference(@Nonnull T referent, CleanerHandle info)
    {
        // Enqueued on info.queue once the referent is phantom reachable; get() always returns
        // null.
        super(referent, info.queue);
        info.register();
    }
}
