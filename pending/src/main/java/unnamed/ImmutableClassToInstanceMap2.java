/*
 * Read-only map from a class to a value of that class, backed by an ImmutableMap and filled
 * through the nested Builder. Builder.putAll checks each value against its key before storing it.
 * build() and readResolve both hand back the shared EMPTY instance for empty content. putInstance
 * always throws, so the map cannot be written after it is built.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

@NonnullByDefault
@Immutable(containerOf = "B")
@PlatformSpecific
public final class ImmutableClassToInstanceMap2<B>
      extends ForwardingMap<Class<? extends B>, B>
      implements ClassToInstanceMap<B>, Serializable {
   public static final ImmutableClassToInstanceMap2<Object> EMPTY =
         new ImmutableClassToInstanceMap2<Object>(
               ImmutableMap.of());

   public static <B> Builder<B> builder() {
      return new Builder();
   }

   public static <B, S extends B> ImmutableClassToInstanceMap2<B> copyOf(Map<? extends Class<? extends S>, ? extends S> map) {
      if (map instanceof ImmutableClassToInstanceMap2) {
         // An existing instance is returned as it is, without a copy.
         return (ImmutableClassToInstanceMap2) map;
      }
      return (new Builder()).putAll(map).build();
   }

   public static <B> ImmutableClassToInstanceMap2<B> of() {
      return (ImmutableClassToInstanceMap2<B>) EMPTY;
   }

   public static final class Builder<B> {
      public final ImmutableMap.ImmutableMapBuilder<Class<? extends B>, B> delegateBuilder = ImmutableMap.builder();

      @CanIgnoreReturnValue
      public <T extends B> Builder<B> put(Class<T> type, T value) {
         // Unlike putAll, no runtime check runs here; only the generic bound ties the value to its
         // type.
         delegateBuilder.put((Class<? extends B>) type, value);
         return this;
      }

      @CanIgnoreReturnValue
      public <T extends B> Builder<B> putAll(Map<? extends Class<? extends T>, ? extends T> map) {
         for (Map.Entry<? extends Class<? extends T>, ? extends T> entry : map.entrySet()) {
            Class<? extends T> type = entry.getKey();
            T value = entry.getValue();
            delegateBuilder.put(type, checkedCast(type, value));
         }
         return this;
      }

      public ImmutableClassToInstanceMap2<B> build() {
         ImmutableMap<Class<? extends B>, B> delegate = this.delegateBuilder.build();
         return delegate.isEmpty() ? ImmutableClassToInstanceMap2.of() : new ImmutableClassToInstanceMap2(delegate);
      }

      public static <B, T extends B> T checkedCast(Class<T> type, B value) {
         // The value is cast against the class Primitives.wrap gives for the key, not against the
         // key itself. A value that is not an instance of that class throws ClassCastException
         // from Class.cast.
         return Primitives.wrap(type).cast(value);
      }
   }

   @Override
   public Map<Class<? extends B>,  B> delegate() {
      return this.delegate;
   }

   public Object readResolve() {
      // Replaces a deserialized empty map with EMPTY, so of() keeps returning a single empty
      // instance.
      return this.isEmpty() ? of() : this;
   }

   public static <B, T extends B> ImmutableClassToInstanceMap2<B> of(Class<T> singleType, T singleValue) {
      ImmutableMap<Class<? extends B>, B> singleMap = ImmutableMap.of(singleType, singleValue);
      return new ImmutableClassToInstanceMap2(singleMap);
   }

   @Override
   @CheckForNull
   public <T extends B> T getInstance(Class<T> type) {
      return (T) this.delegate.get(GraphCopier.checkNotNull(type));
   }

   @Override
   @Deprecated
   @CheckForNull
   @DoNotCall("Always throws UnsupportedOperationException")
   @CanIgnoreReturnValue
   public <T extends B> T putInstance(Class<T> type, T value) {
      throw new UnsupportedOperationException();
   }

   public ImmutableClassToInstanceMap2(ImmutableMap<Class<? extends B>, B> delegate) {
      this.delegate = delegate;
   }

   private final ImmutableMap<Class<? extends B>, B> delegate;
}
