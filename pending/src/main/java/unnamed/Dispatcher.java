package unnamed;

public interface Dispatcher {
    /**
     * Each call hands one observer to the implementation, and it must not be null.
     */
    void dispatch(@NonNullMarker CompletionObserver completableObserver);
}
