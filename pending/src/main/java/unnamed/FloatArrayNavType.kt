/*
 * Navigation argument type for nullable float arrays. Bundle access goes through BundleReader and
 * BundleWriter, and string values are parsed one element at a time and appended to the array.
 */
package unnamed

import android.os.Bundle

import androidx.navigation.NavType

class FloatArrayNavType : CollectionNavType<FloatArray>(
    isNullableAllowed = true
) {

    override val name: String = "float[]"

    override val defaultValue: FloatArray
        get() = floatArrayOf()

    override fun get(
        bundle: Bundle,
        key: String
    ): FloatArray? = BundleReader.wrap(bundle).let {
        // A missing key and a stored null both return null.
        if (BundleReader.contains(it, key) && !BundleReader.isNull(it, key)) {
            BundleReader.getFloatArray(it, key)
        } else {
            null
        }
    }

    /**
     * One string becomes a one-element array, e.g. "1.5" gives [1.5].
     */
    override fun parseValue(value: String) = floatArrayOf(NavType.FloatType.parseValue(value))

    /**
     * Appends to an existing array, e.g. [1.0] with "2" gives [1.0, 2.0]; a null array starts a
     * new one.
     */
    override fun parseValue(
        value: String,
        array: FloatArray?
    ) = array?.plus(parseValue(value)) ?: parseValue(value)

    override fun put(
        bundle: Bundle,
        key: String,
        array: FloatArray?
    ) = BundleWriter.wrap(bundle).run {
        // A null array is written as an explicit null under the key.
        array?.let {
            BundleWriter.putFloatArray(this, key, array)
        } ?: BundleWriter.putNull(this, key)
    }

    /**
     * A null array serializes to an empty list.
     */
    override fun serializeAsValues(array: FloatArray?) = array?.toList()?.map { it.toString() } ?: emptyList()

    /**
     * The arrays are boxed so contentDeepEquals can compare them; two nulls count as equal.
     */
    override fun valueEquals(
        value1: FloatArray?,
        value2: FloatArray?
    ) = (value1?.toTypedArray()).contentDeepEquals(value2?.toTypedArray())
}
