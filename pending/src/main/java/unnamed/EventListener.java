package unnamed;

public interface EventListener {
	/**
	 * The event may be null, so implementations must handle that.
	 */
	void onEvent(@NullableParam Event event);
}
