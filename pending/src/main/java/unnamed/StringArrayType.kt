/*
 * Adapts Array<String> values to a Bundle-based value type: reading, writing, parsing from a
 * string, appending, listing and comparing. Because nullable is true, a null value is written as
 * an explicit Bundle null, and an absent key or a stored null both read back as null.
 */
package unnamed

import android.os.Bundle

internal class StringArrayType : BundleValueType<Array<String>>(nullable = true) {
    override val typeName: String
        get() = TYPE_NAME_STRING_ARRAY

    // an empty array instead of null
    override val defaultValue: Array<String>
        get() = emptyArray()

    override fun readFromBundle(bundle: Bundle, key: String): Array<String>? {
        return BundleUtils.wrap(bundle).takeIf {
            BundleUtils.contains(it, key) && !BundleUtils.isNull(it, key)
        }?.let { BundleUtils.getStringArray(it, key) }
    }

    override fun fromString(value: String): Array<String> {
        return arrayOf(value)
    }

    /**
     * Appending "b" to ["a"] yields ["a", "b"]; with no previous array it yields ["b"].
     */
    override fun appendValue(value: String, previousValue: Array<String>?): Array<String>? {
        return previousValue?.let {
            ArrayUtils.concat(previousValue, fromString(value))
        } ?: fromString(value)
    }

    override fun writeToBundle(bundle: Bundle, key: String, value: Array<String>?) {
        BundleWriter.wrap(bundle).also {
            if (value != null) {
                BundleWriter.putStringArray(it, key, value)
            } else {
                BundleWriter.putNull(it, key)
            }
        }
    }

    // each item goes through ValueSerializer instead of being listed as is
    override fun toList(value: Array<String>?): List<String> {
        return value?.map { item ->
            ValueSerializer.serialize(item)
        } ?: emptyList()
    }

    /**
     * contentEquals compares element by element and treats two nulls as equal, whereas == on
     * arrays compares identity.
     */
    override fun valuesEqual(value1: Array<String>?, value2: Array<String>?): Boolean {
        return value1.contentEquals(value2)
    }

    companion object {
        private const val TYPE_NAME_STRING_ARRAY = "string[]"
    }
}
