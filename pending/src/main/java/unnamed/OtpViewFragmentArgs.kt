/*
 * Carries the userPhone argument and converts it to and from a Bundle or a SavedStateHandle under
 * the same key. A missing key yields the empty-string default, while a key that is present with a
 * null value is rejected.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class OtpViewFragmentArgs(
    val userPhone: String = ""
) : NavigationArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userPhone", this.userPhone)
        return result
    }

    /**
     * Uses the same key as toBundle, so fromSavedStateHandle reads back what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userPhone", this.userPhone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpViewFragmentArgs {
            bundle.setClassLoader(OtpViewFragmentArgs::class.java.classLoader)
            val __userPhone : String
            if (bundle.containsKey("userPhone")) {
                // A key that is present but holds null throws here, so only an absent key falls
                // back to the default.
                __userPhone = bundle.getString("userPhone") ?: throw IllegalArgumentException("Argument \"userPhone\" is marked as non-null but was passed a null value.")
            } else {
                __userPhone = ""
            }
            return OtpViewFragmentArgs(
                userPhone = __userPhone
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtpViewFragmentArgs {
            // Declared nullable because the handle lookup may return null; the check below narrows
            // it before construction.
            val __userPhone : String?
            if (savedStateHandle.contains("userPhone")) {
                __userPhone = savedStateHandle["userPhone"]
                if (__userPhone == null) {
                    throw IllegalArgumentException("Argument \"userPhone\" is marked as non-null but was passed a null value")
                }
            } else {
                __userPhone = ""
            }
            return OtpViewFragmentArgs(
                userPhone = __userPhone
            )
        }
    }
}
