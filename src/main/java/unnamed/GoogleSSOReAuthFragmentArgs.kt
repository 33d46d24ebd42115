/*
 * Holds the two string navigation arguments of the Google SSO re-auth screen and converts them to
 * and from a Bundle or a SavedStateHandle. The readers treat each key as optional, so a missing
 * key gives an empty string. A key that is present but holds null throws IllegalArgumentException.
 * The writers always store both keys, so a round trip returns equal arguments.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Class: [GoogleSSOReAuthFragmentArgs]
 *
 * Purpose: Arguments object for the Google SSO re-auth fragment.
 *
 * @param screenTitle The title of the screen
 * @param redirectUrl The redirect url, empty if none
 */
data class GoogleSSOReAuthFragmentArgs(
  val screenTitle: String = "",
  val redirectUrl: String = "",
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("screenTitle", this.screenTitle)
    result.putString("redirectUrl", this.redirectUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("screenTitle", this.screenTitle)
    result.set("redirectUrl", this.redirectUrl)
    return result
  }

  override fun toString(): String = "GoogleSSOReAuthFragmentArgs(screenTitle=$screenTitle, redirectUrl=$redirectUrl)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GoogleSSOReAuthFragmentArgs {
      // Set before any read so the bundle unparcels its values with this class's loader.
      bundle.classLoader = GoogleSSOReAuthFragmentArgs::class.java.classLoader
      val __screenTitle : String
      if (bundle.containsKey("screenTitle")) {
        // getString yields null for a key stored as null; that case is rejected rather than
        // defaulted.
        __screenTitle = bundle.getString("screenTitle") ?:
            throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.")
      } else {
        // An absent key gets the same default as the constructor parameter.
        __screenTitle = ""
      }
      val __redirectUrl : String
      if (bundle.containsKey("redirectUrl")) {
        __redirectUrl = bundle.getString("redirectUrl") ?:
            throw IllegalArgumentException("Argument \"redirectUrl\" is marked as non-null but was passed a null value.")
      } else {
        __redirectUrl = ""
      }
      return GoogleSSOReAuthFragmentArgs(__screenTitle, __redirectUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GoogleSSOReAuthFragmentArgs {
      val __screenTitle : String?
      if (savedStateHandle.contains("screenTitle")) {
        // Present-but-null is checked separately from absence, because contains is true for a key
        // set to null.
        __screenTitle = savedStateHandle["screenTitle"]
        if (__screenTitle == null) {
          throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        __screenTitle = ""
      }
      val __redirectUrl : String?
      if (savedStateHandle.contains("redirectUrl")) {
        __redirectUrl = savedStateHandle["redirectUrl"]
        if (__redirectUrl == null) {
          throw IllegalArgumentException("Argument \"redirectUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        __redirectUrl = ""
      }
      return GoogleSSOReAuthFragmentArgs(__screenTitle, __redirectUrl)
    }
  }
}
