/*
 * Interface for views that accept a single tint colour, a ColorStateList tint and a PorterDuff
 * blend mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import androidx.annotation.RestrictTo;
import androidx.annotation.ColorInt;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface TintableView {
   void setTint(@ColorInt int tintColor);

   void setTintList(ColorStateList tint);

   void setTintMode(PorterDuff.Mode tintMode);
}
