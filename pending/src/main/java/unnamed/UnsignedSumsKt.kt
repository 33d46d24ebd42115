/*
 * Sums unsigned sequences in one pass, starting from zero, so an empty sequence gives 0. UByte and
 * UShort elements are widened to UInt first, and the totals wrap on overflow.
 */
package unnamed

/**
 * Every overload erases to Sequence on the JVM, so each one needs a distinct JvmName.
 */
@JvmName("sumOfUByte")
@SinceKotlin("1.5")
public fun Sequence<UByte>.sum(): UInt {
    var sum: UInt = 0u
    for (element in this) {
        sum += element.toUInt()
    }
    return sum
}

@JvmName("sumOfUInt")
@SinceKotlin("1.5")
public fun Sequence<UInt>.sum(): UInt {
    var sum: UInt = 0u
    for (element in this) {
        sum += element
    }
    return sum
}

@JvmName("sumOfULong")
@SinceKotlin("1.5")
public fun Sequence<ULong>.sum(): ULong {
    var sum: ULong = 0uL
    for (element in this) {
        sum += element
    }
    return sum
}

@JvmName("sumOfUShort")
@SinceKotlin("1.5")
public fun Sequence<UShort>.sum(): UInt {
    var sum: UInt = 0u
    for (element in this) {
        sum += element.toUInt()
    }
    return sum
}
