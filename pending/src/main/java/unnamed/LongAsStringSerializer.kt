/*
 * Serializes a Long as a string primitive: encoding writes its decimal text, and decoding parses
 * that text back.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A serializer for Long which will encode and decode it to [String]. */
object LongAsStringSerializer : KSerializer<Long> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.serialization.LongAsStringSerializer", PrimitiveKind.STRING)

    /**
     * For example, -5L is encoded as "-5".
     */
    override fun serialize(encoder: Encoder, value: Long): Unit = encoder.encodeString(value.toString())

    /**
     * toLong throws NumberFormatException for non-numeric text or values beyond the Long range.
     */
    override fun deserialize(decoder: Decoder): Long = decoder.decodeString().toLong()
}
