package unnamed;

public interface ObservableSource2<T> {

    /**
     * The observer is marked non-null. It receives values of T or a subtype.
     */
    void subscribe(final @NonNullMarker ValueObserver<? super T> observer);
}
