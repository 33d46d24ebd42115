package unnamed;

/**
 * Generic representation of a source for a value that can be dispatched to a consumer.
 * @param <T> type of value to emit.
 */
public abstract class ValueSource<T> {
	
	/**
	 * Set once at construction. Subclasses decide in dispatchTo how it reaches the consumer.
	 */
	public final T value;
	
	public ValueSource(T value) {
		this.value = value;
	}
	
	public T getValue() {
		return value;
	}
	
	
	/**
	 * Dispatch this value source to the [consumer].
	 */
	public abstract void dispatchTo(ValueConsumer<T> consumer);
	
	
}
