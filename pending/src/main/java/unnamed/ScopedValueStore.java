/*
 * A hierarchical key-value store whose keys pair a namespace with a key. Lookups walk from this
 * store up through its parents, while put, remove and computeIfAbsent change only this store's own
 * map. Each value sits in a Slot numbered by a shared counter, and computeIfAbsent wraps creation
 * in Lazy so the creator runs at most once and a failure is remembered. closeAll closes this
 * level's closeable values newest first and collects their errors.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apiguardian.api.API;
import org.junit.jupiter.api.extension.ExtensionContextException;

@API(since = "5.0", status = API.Status.INTERNAL)
public class ScopedValueStore {

	/**
	 * Newest first, so a resource created later is closed before the ones created earlier.
	 */
	public static final Comparator<Slot> DESCENDING_INDEX_ORDER = Comparator.comparing(Slot::indexOf).reversed();

	public final ScopedValueStore parent;

	/**
	 * Gives each new slot its creation order; a put that replaces a key gets a fresh, higher
	 * index.
	 */
	public final AtomicInteger indexCounter = new AtomicInteger();
	public final ConcurrentMap<Key2, Slot> entries = new ConcurrentHashMap<>(4);

	public ScopedValueStore(ScopedValueStore parent) {
		this.parent = parent;
	}

	/**
	 * A null value passes through for any type. For a primitive type the wrapper class does the
	 * cast; for example, int.class with an Integer 5 casts via Integer.class and yields 5.
	 */
	public final <T> T castValue(Object key, Object value, Class<T> requiredType) {
		if (value == null) {
			return null;
		}

		if (!ReflectionHelper.isAssignableTo(value, requiredType)) {
			throw new ExtensionContextException(String.format("Object stored under key [%s] is not of required type [%s]", key,
					requiredType.getName()));
		}

		return requiredType.isPrimitive() ? (T) ReflectionHelper.wrapperTypeOf(requiredType).cast(value) : requiredType.cast(value);
	}

	/**
	 * Only this store's entries are closed, not its parents'. A slot whose value throws is
	 * skipped, because safeValueOf turns the exception into null. Each close runs through the
	 * collector, so one failing close does not stop the rest, and assertEmpty then raises what was
	 * collected.
	 */
	public void closeAll() {
		var scope = ErrorCollectors.create();
		entries.values()
				.stream()
				.filter(slot -> Slot.safeValueOf(slot) instanceof ExtensionScope.Store.CloseableResource)
				.sorted(DESCENDING_INDEX_ORDER)
				.map(slot -> (ExtensionScope.Store.CloseableResource) Slot.valueOf(slot))
				.forEach(resource -> scope.execute(resource::close));
		scope.assertEmpty();
	}

	/**
	 * Returns null when no store in the chain has the key; a remembered Lazy failure is rethrown
	 * here.
	 */
	public Object getValue(ExtensionScope.Namespace namespace, Object key) {
		var descriptor = findDescriptor(new Key2(namespace, key));
		return descriptor == null ? null : Slot.valueOf(descriptor);
	}

	public <T> T getTyped(ExtensionScope.Namespace namespace, Object key, Class<T> requiredType) {
		return castValue(key, getValue(namespace, key), requiredType);
	}

	/**
	 * If a parent already holds the key, its value is returned and nothing is stored here. When
	 * two threads race, putIfAbsent makes the loser adopt the winner's slot, so the loser's
	 * creator never runs.
	 */
	public <K, V> Object computeIfAbsent(ExtensionScope.Namespace namespace, K key, Function<K, V> defaultCreator) {
		Key2 fqKey = new Key2(namespace, key);
		var descriptor = findDescriptor(fqKey);

		if (descriptor == null) {
			var newDescriptor = newDescriptor(new Lazy(() -> defaultCreator.apply(key)));
			descriptor = Optional.ofNullable(entries.putIfAbsent(fqKey, newDescriptor)).orElse(newDescriptor);
		}
		return Slot.valueOf(descriptor);
	}

	public <K, V> V computeTyped(ExtensionScope.Namespace namespace, K key, Function<K, V> defaultCreator, Class<V> requiredType) {
		return castValue(key, computeIfAbsent(namespace, key, defaultCreator), requiredType);
	}

	public final Slot findDescriptor(Key2 key) {
		Slot descriptor = entries.get(key);
		if (descriptor != null) {
			return descriptor;
		}
		if (parent != null) {
			return parent.findDescriptor(key);
		}
		return null;
	}

	public void put(ExtensionScope.Namespace namespace, Object key, Object value) {
		// The value is wrapped in a supplier that returns it as given, so it is never recomputed.
		entries.put(new Key2(namespace, key), newDescriptor(() -> value));
	}

	/**
	 * Removal affects only this level, so afterwards a parent's value for the same key becomes
	 * visible again. Reading the removed slot runs a Lazy creator that has not run yet.
	 */
	public Object remove(ExtensionScope.Namespace namespace, Object key) {
		var descriptor = entries.remove(new Key2(namespace, key));
		return descriptor == null ? null : Slot.valueOf(descriptor);
	}

	public <T> T removeTyped(ExtensionScope.Namespace namespace, Object key, Class<T> requiredType) {
		return castValue(key, remove(namespace, key), requiredType);
	}

	public final Slot newDescriptor(Supplier<Object> supplier) {
		return new Slot(this.indexCounter.getAndIncrement(), supplier);
	}

	/**
	 * Two keys are equal when both their namespaces and their keys are equal, and the hash is
	 * built from the same two fields.
	 */
	public static class Key2 {

		public final ExtensionScope.Namespace scope;
		public final Object key;

		public Key2(ExtensionScope.Namespace scope, Object key) {
			this.scope = scope;
			this.key = key;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			Key2 that = (Key2) o;
			return this.scope.equals(that.scope) && this.key.equals(that.key);
		}

		@Override
		public int hashCode() {
			return Objects.hash(this.scope, this.key);
		}

	}

	public static class Slot {

		public final int index;
		public final Supplier<Object> supplier;

		public Slot(int index, Supplier<Object> supplier) {
			this.index = index;
			this.supplier = supplier;
		}

		public static Object valueOf(Slot slot) {
			return slot.getValue();
		}

		public static Object safeValueOf(Slot slot) {
			return slot.getValueOrNull();
		}

		public static int indexOf(Slot slot) {
			return slot.index;
		}

		public final Object getValue() {
			return supplier.get();
		}

		/**
		 * Returns null instead of throwing for a RuntimeException, which lets closeAll skip values
		 * that failed to compute.
		 */
		public final Object getValueOrNull() {
			try {
				return getValue();
			}
			catch (RuntimeException e) {
				return null;
			}
		}
	}

	/**
	 * Uses double-checked computation: the volatile value is read without the lock, and compute
	 * checks again under the lock. The UNSET sentinel tells "not computed" apart from a supplier
	 * that returned null.
	 */
	public static class Lazy implements Supplier<Object> {

		public static final Object UNSET = new Object();

		public final Lock lock = new ReentrantLock();
		public volatile Object value = UNSET;
		public final Supplier<Object> supplier;

		public Lazy(Supplier<Object> supplier) {
			this.supplier = supplier;
		}

		@Override
		public Object get() {
			if (this.value == UNSET) {
				this.compute();
			}
			if (this.value instanceof Failure) {
				throw Failure.getException(((Failure) this.value));
			}
			return this.value;
		}

		public final void compute() {
			this.lock.lock();
			try {
				if (this.value == UNSET) {
					this.value = this.supplier.get();
				}
			}
			catch (RuntimeException e) {
				// The exception is kept as a Failure, so every later get rethrows the same
				// exception without running the supplier again.
				this.value = new Failure(e);
			}
			finally {
				this.lock.unlock();
			}
		}

		public static class Failure {

			public final RuntimeException exception;

			public Failure(RuntimeException exception) {
				this.exception = exception;
			}

			public static RuntimeException getException(Failure value) {
				return value.exception;
			}

		}

	}

}
