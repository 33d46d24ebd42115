/*
 * Carries one navigation argument, searchString, and converts it to and from a Bundle or a
 * SavedStateHandle. Writing and reading use the same key, "searchString", so a value written by
 * one side can be read back by the other.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AllSearchResultsFragmentArgs(
  val searchString: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("searchString", this.searchString)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("searchString", this.searchString)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AllSearchResultsFragmentArgs {
      // Sets the class loader the bundle uses for its contents before any value is read from it.
      bundle.setClassLoader(AllSearchResultsFragmentArgs::class.java.getClassLoader())
      val __searchString : String
      // A missing key falls back to the empty default, but a key that is present with a null value
      // throws.
      if (bundle.containsKey("searchString")) {
        __searchString = bundle.getString("searchString") ?:
            throw IllegalArgumentException("Argument \"searchString\" is marked as non-null but was passed a null value.")
      } else {
        __searchString = ""
      }
      return AllSearchResultsFragmentArgs(__searchString)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AllSearchResultsFragmentArgs {
      // Follows the same rules as fromBundle: an absent key gives the empty string, and a stored
      // null throws IllegalArgumentException.
      val __searchString : String?
      if (savedStateHandle.contains("searchString")) {
        __searchString = savedStateHandle["searchString"]
        if (__searchString == null) {
          throw IllegalArgumentException("Argument \"searchString\" is marked as non-null but was passed a null value")
        }
      } else {
        __searchString = ""
      }
      return AllSearchResultsFragmentArgs(__searchString)
    }
  }
}
