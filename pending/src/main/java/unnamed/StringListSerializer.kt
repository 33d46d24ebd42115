/*
 * Moves a list of CharSequence values into and out of a bundle-backed format. Each side accepts
 * only the bundle encoder or decoder, then reads or writes the whole list under that encoder's or
 * decoder's key through BundleUtils or BundleWriter.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StringListSerializer : KSerializer<List<CharSequence>> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("kotlin.collections.List<kotlin.CharSequence>")

    override fun deserialize(decoder: Decoder): List<CharSequence> {
        // Any other decoder is refused with an IllegalArgumentException whose message names
        // descriptor.serialName.
        if (decoder !is BundleInput) throw IllegalArgumentException(
            SerializerErrors.unsupportedDecoderMessage(descriptor.serialName, decoder)
        )
        return BundleUtils.readCharSequenceList(BundleUtils.reader(decoder.bundle), decoder.key)
    }

    override fun serialize(encoder: Encoder, value: List<CharSequence>) {
        if (encoder !is BundleOutput) throw IllegalArgumentException(
            SerializerErrors.unsupportedEncoderMessage(descriptor.serialName, encoder)
        )
        BundleWriter.writeCharSequenceList(BundleWriter.writer(encoder.bundle), encoder.key, value)
    }
}
