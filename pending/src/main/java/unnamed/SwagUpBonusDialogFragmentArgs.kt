/*
 * Holds one nullable SwagUpEntity argument and moves it into and out of a Bundle or a
 * SavedStateHandle under the key "swagupItem". Each conversion checks at run time whether
 * SwagUpEntity is Parcelable or Serializable and uses the matching storage form. If it is neither,
 * the conversion throws UnsupportedOperationException. Both readers require the key to be present,
 * although its value may be null; a missing key throws IllegalArgumentException.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.teltelin.core.database.entity.SwagUpEntity
import java.io.Serializable

public data class SwagUpBonusDialogFragmentArgs(
  public val swagupItem: SwagUpEntity?,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SwagUpEntity::class.java)) {
      result.putParcelable("swagupItem", this.swagupItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SwagUpEntity::class.java)) {
      result.putSerializable("swagupItem", this.swagupItem as Serializable?)
    } else {
      throw UnsupportedOperationException(SwagUpEntity::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SwagUpEntity::class.java)) {
      result.set("swagupItem", this.swagupItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SwagUpEntity::class.java)) {
      result.set("swagupItem", this.swagupItem as Serializable?)
    } else {
      throw UnsupportedOperationException(SwagUpEntity::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SwagUpBonusDialogFragmentArgs {
      // The bundle needs this class loader before get so that it can rebuild the stored entity
      // class when unparcelling.
      bundle.setClassLoader(SwagUpBonusDialogFragmentArgs::class.java.getClassLoader())
      val __swagupItem : SwagUpEntity?
      if (bundle.containsKey("swagupItem")) {
        if (Parcelable::class.java.isAssignableFrom(SwagUpEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(SwagUpEntity::class.java)) {
          __swagupItem = bundle.get("swagupItem") as SwagUpEntity?
        } else {
          throw UnsupportedOperationException(SwagUpEntity::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"swagupItem\" is missing and does not have an android:defaultValue")
      }
      return SwagUpBonusDialogFragmentArgs(__swagupItem)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwagUpBonusDialogFragmentArgs {
      val __swagupItem : SwagUpEntity?
      if (savedStateHandle.contains("swagupItem")) {
        if (Parcelable::class.java.isAssignableFrom(SwagUpEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(SwagUpEntity::class.java)) {
          __swagupItem = savedStateHandle.get("swagupItem")
        } else {
          throw UnsupportedOperationException(SwagUpEntity::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"swagupItem\" is missing and does not have an android:defaultValue")
      }
      return SwagUpBonusDialogFragmentArgs(__swagupItem)
    }
  }
}
