/*
 * Implements LogEventBuilder so that it does nothing. Builder methods record none of their
 * arguments and return either the receiver or the shared instance. Terminal log and emit methods
 * write nothing, so a chain of calls ends with no output.
 */
package unnamed;

import java.util.function.Supplier;

public class NoOpLogger2 implements LogEventBuilder {
	/**
	 * Shared instance handed out by getInstance; the implicit public constructor still allows
	 * other instances.
	 */
	public static final NoOpLogger2 INSTANCE = new NoOpLogger2();

	public static LogEventBuilder getInstance() {
		return INSTANCE;
	}

	@Override
	public LogEventBuilder setMessage(String message) {
		// Returns this rather than getInstance(), as setMessageSupplier also does; the two differ
		// only for a separately constructed object.
		return this;
	}

	@Override
	public LogEventBuilder addMarker(LogMarker marker) {
		return getInstance();
	}

	@Override
	public LogEventBuilder setCause(Throwable excThrowable) {
		return getInstance();
	}

	@Override
	public LogEventBuilder addKeyValueSupplier(String key, Supplier<Object> supplier) {
		// The supplier is never invoked, so no value is computed.
		return getInstance();
	}

	@Override
	public LogEventBuilder addArgument(Object obj) {
		return getInstance();
	}

	@Override
	public LogEventBuilder setMessageSupplier(Supplier<String> message) {
		return this;
	}

	@Override
	public void logWithValue(String key, Object value) {
	}

	@Override
	public void emit() {
	}

	@Override
	public void logWithValues(String key, Object value1, Object value2) {
	}

	@Override
	public void logSupplied(Supplier<String> message) {
	}

	@Override
	public void logWithValueArray(String key, Object... supplier) {
	}

	@Override
	public LogEventBuilder addArgumentSupplier(Supplier<?> supplier) {
		return getInstance();
	}

	@Override
	public void log(String message) {
	}

	@Override
	public LogEventBuilder addKeyValue(String key, Object value) {
		return getInstance();
	}
}
