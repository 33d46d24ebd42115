package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ThrowHelper {
	
	/**
	 * Raises a failure with the given message.
	 * @param message The message for the failure.
	 * @return Nothing.
	 */
	@InlineOnlyApi
	public static final @NotNull Void fail(@NotNull String message) {
		// Declared to return Void so callers can write "return fail(...)"; it does not return
		// normally.
		return Failures.raise(message);
	}
	
}
