package unnamed;

/**
 * InterruptedException is the only checked exception apply may throw; others must be wrapped or be
 * unchecked.
 */
public interface ThrowingFunction<I, O> {
  O apply(I input) throws InterruptedException;
}
