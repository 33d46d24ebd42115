package unnamed;

/**
 * The held reference is final and may be null.
 */
public final class ValueHolder  {

    @MaybeNull
    public final Object value;

    public ValueHolder(@MaybeNull Object value) {
        this.value = value;
    }

    @MaybeNull
    public final Object getValue() {
        return value;
    }
}
