/*
 * Navigation argument type for strings that may be null, with the literal text "null" standing for
 * null in routes. get returns a string only when the key exists and its value isn't null. put
 * removes the key for null. serializeAsValue and parseValue carry null through as "null", so the
 * input string "null" also parses to null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavType

class NullableStringNavType : NavType<String?>(
    isNullableAllowed = true
) {
    override val name: String
        get() = "string"
    override fun get(
        bundle: Bundle,
        key: String
    ): String? {
        return BundleUtils.unwrap(bundle).run {
            if (BundleUtils.containsKey(this, key) && (
                        !BundleUtils.isNullValue(
                            this, key
                        )
                        ) == true) {
                BundleUtils.getString(this, key)
            } else {
                null
            }
        }
    }

    override fun parseValue(
        value: String,
    ): String? {
        return if (value == "null") null else value
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: String?,
    ) {
        BundleWriter.wrap(bundle).apply {
            if (value != null) BundleWriter.putString(this, key, value) else BundleWriter.remove(this, key)
        }
    }

    override fun serializeAsValue(value: String?): String {
        return value?.let { ValueSerializer.serialize(it) } ?: "null"
    }
}
