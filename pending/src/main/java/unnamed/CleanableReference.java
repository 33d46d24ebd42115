package unnamed;

import java.lang.ref.PhantomReference;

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
