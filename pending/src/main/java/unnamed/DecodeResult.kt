package unnamed

/**
 * The result of decoding an image.
 *
 * @param image The decoded image.
 * @param isSampled If [image] is sampled, this should be set to true.
 *  Otherwise, set this to false.
 */
data class DecodeResult(
    val image: ImageSource,
    val isSampled: Boolean,
)
