package unnamed;

/**
 * Transforms a value of type [E].
 */
@InterfaceContract
@TypeContract
public interface ValueTransformer<E> {
    /**
     * Transforms the given [value].
     * @param value The value to transform.
     * @return The transformed value.
     */
    @OperationContract
    public E transform(E value);
}
