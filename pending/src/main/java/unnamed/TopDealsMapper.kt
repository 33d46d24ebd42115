/*
 * Converts between TopDeals and TopDealsEntity by passing thirteen values by position, in the same
 * order both ways. Both constructors must therefore keep matching parameter order for a round trip
 * to return equal data.
 */
package unnamed

fun TopDeals.toSnapshot(): TopDealsEntity =
    TopDealsEntity(
        value1,
        value2,
        value3,
        value4,
        value5,
        value6,
        value7,
        value8,
        value9,
        value10,
        value11,
        value12,
        value13
    )

fun TopDealsEntity.toOriginal(): TopDeals =
    TopDeals(
        value1,
        value2,
        value3,
        value4,
        value5,
        value6,
        value7,
        value8,
        value9,
        value10,
        value11,
        value12,
        value13
    )
