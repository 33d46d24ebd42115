package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Use is limited to the library group; setTint takes packed ARGB.
 */
@ApiAvailability(ApiAvailability.Level.LIBRARY_GROUP_PREFIX)
public interface TintableView {
   void setTint(@ColorInt int tintColor);

   void setTintList(ColorStateList tint);

   void setTintMode(PorterDuff.Mode tintMode);
}
