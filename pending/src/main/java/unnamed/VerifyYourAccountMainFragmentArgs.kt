/*
 * Holds three navigation arguments and converts them to and from a Bundle or a SavedStateHandle.
 * All four conversions use the same literal keys. The boolean key isGamingVerification is
 * camel-case while the other two are snake-case, so a renamed key must change in every method.
 * Readers fall back to the constructor defaults when a key is absent.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults "" and false are the same values both readers use for missing keys.
 */
public data class VerifyYourAccountMainFragmentArgs(
  public val lastFourDigits: String = "",
  public val isOnReverification: Boolean = false,
  public val isGamingVerification: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("last_four_digits", this.lastFourDigits)
    result.putBoolean("is_on_reverification", this.isOnReverification)
    result.putBoolean("isGamingVerification", this.isGamingVerification)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("last_four_digits", this.lastFourDigits)
    result.set("is_on_reverification", this.isOnReverification)
    result.set("isGamingVerification", this.isGamingVerification)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VerifyYourAccountMainFragmentArgs {
      bundle.setClassLoader(VerifyYourAccountMainFragmentArgs::class.java.classLoader)
      val __lastFourDigits : String
      if (bundle.containsKey("last_four_digits")) {
        // A key that is present but maps to null throws instead of falling back to "".
        __lastFourDigits = bundle.getString("last_four_digits") ?:
            throw IllegalArgumentException("Argument \"last_four_digits\" is marked as non-null but was passed a null value.")
      } else {
        __lastFourDigits = ""
      }
      val __isOnReverification : Boolean
      if (bundle.containsKey("is_on_reverification")) {
        // Bundle.getBoolean returns false when the stored value is not a boolean.
        __isOnReverification = bundle.getBoolean("is_on_reverification")
      } else {
        __isOnReverification = false
      }
      val __isGamingVerification : Boolean
      if (bundle.containsKey("isGamingVerification")) {
        __isGamingVerification = bundle.getBoolean("isGamingVerification")
      } else {
        __isGamingVerification = false
      }
      // Arguments are positional, so their order must match the constructor's parameter order.
      return VerifyYourAccountMainFragmentArgs(__lastFourDigits, __isOnReverification,
          __isGamingVerification)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VerifyYourAccountMainFragmentArgs {
      val __lastFourDigits : String?
      if (savedStateHandle.contains("last_four_digits")) {
        __lastFourDigits = savedStateHandle["last_four_digits"]
        if (__lastFourDigits == null) {
          throw IllegalArgumentException("Argument \"last_four_digits\" is marked as non-null but was passed a null value")
        }
      } else {
        __lastFourDigits = ""
      }
      val __isOnReverification : Boolean?
      if (savedStateHandle.contains("is_on_reverification")) {
        __isOnReverification = savedStateHandle["is_on_reverification"]
        // Unlike fromBundle, a present key holding null throws here. For example,
        // "is_on_reverification" set to null fails, while the Bundle path would read false.
        if (__isOnReverification == null) {
          throw IllegalArgumentException("Argument \"is_on_reverification\" of type boolean does not support null values")
        }
      } else {
        __isOnReverification = false
      }
      val __isGamingVerification : Boolean?
      if (savedStateHandle.contains("isGamingVerification")) {
        __isGamingVerification = savedStateHandle["isGamingVerification"]
        if (__isGamingVerification == null) {
          throw IllegalArgumentException("Argument \"isGamingVerification\" of type boolean does not support null values")
        }
      } else {
        __isGamingVerification = false
      }
      return VerifyYourAccountMainFragmentArgs(__lastFourDigits, __isOnReverification,
          __isGamingVerification)
    }
  }
}
