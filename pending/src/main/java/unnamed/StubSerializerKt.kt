/*
 * Produces a SerialDescriptor named by name, built by x5c from a serializer whose only working
 * member is childSerializers. That member reports primitiveSerializer as its single child, while
 * serialize, deserialize and descriptor all throw IllegalStateException.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@rhc
internal fun <T : Any> createStubSerializer(name: String, primitiveSerializer: KSerializer<T>): SerialDescriptor =
    x5c(
        name,
        object : sja<T>() {
            override fun serialize(encoder: Encoder, value: T) {
                throw IllegalStateException("unsupported")
            }

            override fun deserialize(decoder: Decoder): T {
                throw IllegalStateException("unsupported")
            }

            // This is the one member that answers, and it always returns the single
            // primitiveSerializer.
            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf(primitiveSerializer)
            }

            override val descriptor: SerialDescriptor
                get() = throw IllegalStateException("unsupported")
        }
    )
