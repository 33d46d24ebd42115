package unnamed

// Resolved by the compiler; calling the getter directly always throws.
@SinceVersion(version = "1.2")
@InlineMarker
val @receiver:ReferenceLiteral Reference<*>.intrinsicFlag: Boolean
    get() = throw IntrinsicError("Implementation is intrinsic")
