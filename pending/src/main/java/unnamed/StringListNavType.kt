/*
 * Navigation argument type for a nullable list of strings. put hands the list to
 * BundleWriter.putStringArray, or records a null entry, and get reads it back as a list.
 * parseValue builds lists from single string values.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.CollectionNavType

public class StringListNavType :
  CollectionNavType<List<String>?>(isNullableAllowed = true) {
  override val name: String
    get() = "List<String>"

  override fun emptyCollection(): List<String> = emptyList()

  public override fun `get`(bundle: Bundle, key: String): List<String>? {
    val bundleInstance = BundleInstance(bundle)
    // A missing key and a stored null both give null, so callers cannot tell them apart.
    if (!bundleInstance.contains(key) || bundleInstance.isNull(key)) return null
    val strings = bundleInstance.getStringArray(key)
    return strings.toList()
  }

  public override fun parseValue(`value`: String): List<String> = listOf(value)

  public override fun parseValue(`value`: String, previousValue: List<String>?): List<String> {
    // Repeated values accumulate: a previous list ["a"] plus the value "b" gives ["a", "b"].
    if (previousValue != null) return previousValue + parseValue(value)
    return parseValue(value)
  }

  public override fun put(
    bundle: Bundle,
    key: String,
    `value`: List<String>?
  ): Unit {
    val bundleWriter = BundleWriter(bundle)
    if (value != null) {
      bundleWriter.putStringArray(key, value.toTypedArray())
    } else {
      bundleWriter.putNull(key)
    }
  }

  public override fun serializeAsValues(`value`: List<String>?): List<String> = if (value !=
      null) {
    // Each item goes through StringInstance.encode, and a null list serializes to an empty list.
    value.map { item: String ->
      StringInstance.encode(item)
    }
  } else {
    emptyList()
  }

  /**
   * Both lists are compared as arrays through ArrayEquality.EQ, and a null list becomes a null
   * array.
   */
  public override fun valueEquals(`value`: List<String>?, previousValue: List<String>?): Boolean =
      ArrayEquality.EQ(`value`?.toTypedArray(), previousValue?.toTypedArray())
}
