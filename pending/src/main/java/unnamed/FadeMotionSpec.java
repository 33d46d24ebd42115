/*
 * Transition that pairs a FadeAnimator with a secondary ScaleAnimator set to a start scale of 0.92
 * with scale-up turned off. The entering duration and interpolator are given as Material theme
 * attribute ids, assigned once in the static block, and the class requires API 21.
 */
package unnamed;

import com.google.android.material.R;
import androidx.annotation.RequiresApi;
import androidx.annotation.AttrRes;

@RequiresApi(21)
public final class FadeMotionSpec extends MotionTransition<FadeAnimator> {
   public static final float scale = 0.92F;
   @AttrRes
   public static final int durationAttrRes;
   @AttrRes
   public static final int easingAttrRes;

   public FadeMotionSpec() {
      super(createModel(), createMotionSpec());
   }

   public static FadeAnimator createModel() {
      return new FadeAnimator();
   }

   private static AnimatorProvider createMotionSpec() {
      ScaleAnimator spec = new ScaleAnimator();
      spec.setScaleUp(false);
      spec.setStartScale(0.92F);
      return spec;
   }

   @Override
   @AttrRes
   public int getEnterDuration(boolean goingForward) {
      // Returns the attribute id itself, not a duration; the direction argument is ignored.
      return durationAttrRes;
   }

   @Override
   @AttrRes
   public int getEnterInterpolator(boolean forward) {
      return easingAttrRes;
   }

   static {
      durationAttrRes = R.attr.motionDurationLong1;
      easingAttrRes = R.attr.motionEasingEmphasizedInterpolator;
   }
}
