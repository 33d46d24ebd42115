/*
 * Converts a SparseArray of Parcelables to and from an Android Bundle entry, working only through
 * BundleDecoder and BundleEncoder. Reading wraps the decoder's bundle in BundleUtils and reads the
 * value under the decoder's current key; writing wraps the encoder's target in SparseArrayWriter
 * and writes under the encoder's key.
 */
package unnamed

import android.os.Parcelable
import android.util.SparseArray
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object SparseParcelableSerializer : KSerializer<SparseArray<Parcelable>> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("android.util.SparseArray<android.os.Parcelable>")

    override fun deserialize(decoder: Decoder): SparseArray<Parcelable> {
        // Any other decoder, like any other encoder in serialize, fails require with an
        // IllegalArgumentException.
        require(decoder is BundleDecoder) { SerializationErrors.unexpectedDecoder(descriptor.kind, decoder) }
        return BundleUtils(decoder.bundle()).read(decoder.key(), Parcelable::class)
    }

    override fun serialize(encoder: Encoder, value: SparseArray<Parcelable>) {
        require(encoder is BundleEncoder) { SerializationErrors.unexpectedEncoder(descriptor.kind, encoder) }
        val bundle = SparseArrayWriter<Parcelable>(encoder.target())
        bundle.write(encoder.key(), value)
    }
}
