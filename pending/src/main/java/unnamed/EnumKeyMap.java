/*
 * Maps enum keys to values in both directions: BiMapBase gets a wrapped EnumMap for the key side
 * and a HashMap for the reverse side. The key class is transient, so writeObject stores it after
 * the default fields and readObject reads it back to rebuild both delegate maps before refilling
 * the entries. The two methods must keep the same read and write order.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

@GwtCompatibleAnnotation(
   emulated = true
)
public final class EnumKeyMap<K extends Enum<K>, V> extends BiMapBase<K, V> {
   public transient Class<K> keyType;
   @GwtIncompatibleAnnotation
   private static final long serialVersionUID = 0L;

   public EnumKeyMap(Class<K> keyType) {
      super(MapWrapper.wrap(new EnumMap(keyType)), MapFactory.newHashMapWithExpectedSize(keyType.getEnumConstants().length));
      this.keyType = keyType;
   }

   @GwtIncompatibleAnnotation
   private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
      inputStream.defaultReadObject();
      // Must come before setDelegates, because the EnumMap constructor needs the key class.
      this.keyType = (Class)inputStream.readObject();
      // For an enum with 4 constants, 4 * 3 / 2 gives an initial capacity of 6.
      this.setDelegates(MapWrapper.wrap(new EnumMap(this.keyType)), new HashMap(this.keyType.getEnumConstants().length * 3 / 2));
      SerializationHelper.populateMap(this, inputStream);
   }

   @Override
   public K checkKey(K key) {
      // Null keys are rejected here; an EnumMap cannot hold null keys anyway.
      return (K) NullChecks.checkNotNull(key);
   }

   @Override
   @CanIgnoreReturnValueAnnotation
   public V put(K key, @NullableAnnotation V value) {
      return super.put(key, value);
   }

   @Override
   @CanIgnoreReturnValueAnnotation
   public V putOrReplace(K key, @NullableAnnotation V value) {
      return super.putOrReplace(key, value);
   }

   public Class<K> getKeyType() {
      return this.keyType;
   }

   public static <K extends Enum<K>, V> EnumKeyMap<K, V> create(Class<K> cls) {
      return new EnumKeyMap(cls);
   }

   public static <K extends Enum<K>, V> EnumKeyMap<K, V> copyOf(Map<K, ? extends V> map) {
      // The key class is inferred from the given map before any entries are copied into the new
      // map.
      EnumKeyMap<K, V> newMap = create(EnumHelper.inferKeyType(map));
      newMap.putAll(map);
      return newMap;
   }

   @GwtIncompatibleAnnotation
   private void writeObject(ObjectOutputStream stream) throws IOException {
      stream.defaultWriteObject();
      stream.writeObject(this.keyType);
      SerializationHelper.writeMap(this, stream);
   }
}
