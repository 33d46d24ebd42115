/*
 * Carries one navigation argument, a category string defaulting to "SHOP", and converts it to and
 * from a Bundle or a SavedStateHandle under the key "swag_ups_category". Both readers fall back to
 * the default when the key is absent. Both throw IllegalArgumentException when the key is present
 * but holds null.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShopFragmentArgs(
    val swagUpsCategory: String = "SHOP"
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("swag_ups_category", this@ShopFragmentArgs.swagUpsCategory)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("swag_ups_category", this@ShopFragmentArgs.swagUpsCategory)
        }
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopFragmentArgs {
            // The key is checked apart from reading it, so a missing key yields "SHOP" while a
            // stored null is rejected.
            val __swagUpsCategory: String = if (savedStateHandle.contains("swag_ups_category")) {
                savedStateHandle.get<String>("swag_ups_category")
                    ?: throw IllegalArgumentException("Argument \"swag_ups_category\" is marked as non-null but was passed a null value")
            } else {
                "SHOP"
            }
            return ShopFragmentArgs(__swagUpsCategory)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopFragmentArgs {
            // The bundle's class loader is set before reading, so any parcelled contents are
            // unmarshalled with this class's loader.
            bundle.classLoader = ShopFragmentArgs::class.java.classLoader
            val __swagUpsCategory: String = if (bundle.containsKey("swag_ups_category")) {
                bundle.getString("swag_ups_category") ?: throw IllegalArgumentException("Argument \"swag_ups_category\" is marked as non-null but was passed a null value.")
            } else {
                "SHOP"
            }
            return ShopFragmentArgs(__swagUpsCategory)
        }
    }
}
