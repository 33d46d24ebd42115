/*
 * Lets an untyped Any? value pass through kotlinx.serialization by routing it through JsonElement.
 * serialize converts the value with JsonValueConverter and then writes the element. deserialize
 * reads an element and converts it back, so the wire shape is whatever JsonElement produces.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/**
 * A serializer that can serialize Any? field by converting it to and from a [JsonElement].
 */
object AnySerializer : KSerializer<Any?> {

  val elementSerializer = JsonElement.serializer()

  override fun deserialize(decoder: Decoder): Any? {
    val element: JsonElement = decoder.decodeSerializableValue(elementSerializer)
    return JsonValueConverter.toAnyValue(element)
  }

  /**
   * A new descriptor is built on each access; it reuses JsonElement's descriptor under the serial
   * name "Any".
   */
  override val descriptor: SerialDescriptor
    get() = SerialDescriptor("Any", elementSerializer.descriptor)

  override fun serialize(
    encoder: Encoder,
    value: Any?
  ) {
    val element = JsonValueConverter.toJsonElement(value)
    encoder.encodeSerializableValue(elementSerializer, element)
  }
}
