/*
 * Picks a serializer, either as a fixed instance that ignores the type-argument serializers or by
 * passing them to a provider. FixedSerializer compares by its wrapped serializer.
 * ProvidedSerializer keeps default identity equality.
 */
package unnamed

/**
 * Provides a [TypeSerializer] to use for serialization and deserialization of values of a certain type.
 */
internal sealed class SerializerSource {
  abstract fun serializerFor(typeArgumentsSerializers: List<TypeSerializer<*>>): TypeSerializer<*>

  class FixedSerializer(val serializer: TypeSerializer<*>) : SerializerSource() {
    override fun serializerFor(typeArgumentsSerializers: List<TypeSerializer<*>>) = serializer

    override fun equals(other: Any?): Boolean = other is FixedSerializer && other.serializer == serializer

    // Hashes the wrapped serializer so that equal FixedSerializers share a hash.
    override fun hashCode(): Int = serializer.hashCode()
  }

  class ProvidedSerializer(val provider: (List<TypeSerializer<*>>) -> TypeSerializer<*>) : SerializerSource() {
    override fun serializerFor(typeArgumentsSerializers: List<TypeSerializer<*>>) =
      provider(typeArgumentsSerializers)
  }
}
