package unnamed;

import android.content.Context;

/** Motion provider that always reports standard motion. */
public class StandardMotionProvider implements MotionPreferenceProvider {

  /**
   * The context is ignored, so every caller gets standard motion.
   */
  @Override
  public MotionPreference getMotionPreference(Context context) {
    return MotionPreference.STANDARD_MOTION;
  }
}
